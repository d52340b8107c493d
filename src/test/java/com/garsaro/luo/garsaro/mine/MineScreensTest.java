/*
 * Robolectric tests of the Mine tab and the screens it opens. Each test resets Share and seeds
 * Bmob rows through MineTestData, opens a screen, then checks texts, toasts, started intents and
 * stored rows. mine() hosts MineFragment in a JiFenTipActivity, because the fragment needs an
 * activity to live in. chatOpened spots a chat start by its TUICore log line, not by a started
 * intent. Backend calls finish only when the main looper idles, so the helpers idle after every
 * step, and wait600 spaces out repeat taps on throttled buttons.
 */
package com.garsaro.luo.garsaro.mine;

import static com.garsaro.luo.garsaro.mine.MineTestData.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.bean.*;
import com.garsaro.luo.garsaro.share.Share;
import com.garsaro.luo.garsaro.ui.activity.bindtixian.BindTiXianActivity;
import com.garsaro.luo.garsaro.ui.activity.feedback.FeedBackActivity;
import com.garsaro.luo.garsaro.ui.activity.follow.FollowActivity;
import com.garsaro.luo.garsaro.ui.activity.friendcontacts.FriendContactsActivity;
import com.garsaro.luo.garsaro.ui.activity.invite.InviteActivity;
import com.garsaro.luo.garsaro.ui.activity.jiangli.JiangLiActivity;
import com.garsaro.luo.garsaro.ui.activity.jifentip.JiFenTipActivity;
import com.garsaro.luo.garsaro.ui.fragment.mine.MineFragment;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.util.*;

import cn.bmob.v3.*;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;

@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    /**
     * The JiFenTipActivity is only a host: the fragment goes into android.R.id.content so its
     * views can be found through the activity.
     */
    private static Activity mine() {
        JiFenTipActivity a = open(JiFenTipActivity.class);
        // commitNow attaches the fragment at once; the idle() that follows lets its backend
        // queries deliver.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MineFragment.getInstance()).commitNow();
        idle();
        return a;
    }

    private static boolean chatOpened(String args) {
        // The whole log message must match exactly, so args must give chatId and chatName in the
        // order the log writes them.
        return ShadowLog.getLogsForTag("TUICore").stream().anyMatch(l -> l.msg.equals("startActivity: TUIC2CChatActivity {" + args + ", chatType=1}"));
    }

    @Test
    public void mineShowsCountsVipMarkAndOpensFollows() {
        // me() clears Share and sets the username "me"; every seeded row is keyed to that name.
        me();
        Share.get().setNickName("小明");
        VisitBean v = new VisitBean();
        v.setVisitToUserName("me");
        // Two follows from me, one follow to me and one visit to me give the expected counts 2, 1
        // and 1.
        save(follow("me", "a"), follow("me", "b"), follow("c", "me"), v);
        wallet("50", "0", true);
        Activity a = mine();
        assertEquals("小明 UID：me 2 1 1", text(a, R.id.tv_user_nick_name) + " " + text(a, R.id.tv_user_name) + " "
                + text(a, R.id.tv_my_guanzhu_who_num) + " " + text(a, R.id.tv_who_guanzhu_me_num) + " " + text(a, R.id.tv_who_viewed_me_num));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_vip).getVisibility());
        click(a, R.id.ll_who_guanzhu_me);
        assertEquals("FollowActivity", next(a));
        // The "who follows me" entry passes followType 2, the same value
        // followersListOpensTheirProfile opens FollowActivity with.
        assertEquals(2, started.getInt("followType"));
    }

    @Test
    public void onlineHelpNeedsLoginThenOpensKefuChat() throws Exception {
        me(); // a new user, with no customer-service account of its own
        Activity a = mine();
        click(a, R.id.tv_online_help);
        // With no signed-up Bmob user, the help tap only shows the login-expired toast.
        assertEquals("登录状态失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // Signing up here makes the second tap succeed; wait600 keeps the click throttle from
        // dropping that tap.
        signUp("me", "");
        wait600();
        click(a, R.id.tv_online_help);
        assertTrue(chatOpened("chatId=kefu, chatName=在线客服"));
    }

    @Test
    public void chosenAvatarIsSavedToProfile() {
        me();
        UserBasicInfoBean b = new UserBasicInfoBean();
        b.setUsername("me");
        save(b);
        Activity a = mine();
        com.garsaro.luo.MainTestData.galleryReady();
        click(a, R.id.iv_user_header);
        // The gallery request intent is kept so that receiveResult can answer that exact request.
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        LocalMedia m = LocalMedia.generateLocalMedia("/sdcard/head.jpg", "image/jpeg");
        m.setRealPath("/sdcard/head.jpg");
        m.setWidth(9); // a size, so no file is read
        m.setHeight(9);
        opened.pause().stop(); // the gallery covers Mine
        // The result is delivered while Mine is stopped, in the same order a device uses.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(List.of(m))));
        opened.start().resume(); // back on Mine: the chosen picture is shown
        // Glide keeps its request target under this tag, and the target's model field holds the
        // path being loaded.
        Object shown = a.findViewById(R.id.iv_user_header).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertEquals("/sdcard/head.jpg", ReflectionHelpers.getField(shown, "model"));
        String[] saved = new String[1];
        // Reads the profile row back by its id to check that the chosen path was written into
        // headPic.
        new BmobQuery<UserBasicInfoBean>().getObject(b.getObjectId(), new QueryListener<UserBasicInfoBean>() {
            public void done(UserBasicInfoBean row, BmobException e) {
                saved[0] = row.getHeadPic();
            }
        });
        idle();
        assertEquals("/sdcard/head.jpg", saved[0]);
    }

    @Test
    public void followersListOpensTheirProfile() {
        me();
        save(follow("a", "me"), follow("me", "b"), follow("c", "me"));
        // followType 2 lists users who follow me: of the three follows, a→me and c→me match, so
        // there are 2 rows and row 1 is c.
        FollowActivity a = open(FollowActivity.class, "followType", 2);
        assertEquals("关注我的", text(a, R.id.toolbar_center_title));
        assertEquals(2, count(a, R.id.rv_follow));
        // row() lays out the list first, so position 1 has a view holder to click.
        row(a, R.id.rv_follow, 1).performClick();
        assertEquals("UserDetailInfoActivity", next(a));
        assertEquals("c", started.getString("userName"));
    }

    @Test
    public void friendContactsTabsAndTapOpensChat() {
        me();
        // With me→b and a→me, the first tab lists b and the second tab lists a.
        save(follow("a", "me"), follow("me", "b"));
        FriendContactsActivity a = open(FriendContactsActivity.class);
        TabLayout tabs = a.findViewById(R.id.tb_friend_contacts_title);
        assertEquals("我关注的 关注我的", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText());
        // Pages of a fragment-backed ViewPager2 are tagged "f" plus the item id, so "f0" is the
        // first tab's page.
        View page = a.getSupportFragmentManager().findFragmentByTag("f0").getView();
        row(page, R.id.rv_friend_contacts, 0).performClick();
        // The chat name is b's nickname as follow() builds it: the target name plus a fixed
        // suffix.
        assertTrue(chatOpened("chatId=b, chatName=b昵称"));

        tabs.getTabAt(1).select();
        idle();
        opened.recreate(); // rebuilt by the system (rotation): the second tab still lists who follows me
        idle();
        // After recreate, opened.get() returns the new activity, so its fragments must be looked
        // up again.
        page = ((FriendContactsActivity) opened.get()).getSupportFragmentManager().findFragmentByTag("f1").getView();
        assertEquals("a", text(row(page, R.id.rv_friend_contacts, 0), R.id.tv_nick_name));
    }

    @Test
    public void inviteShowsCodeAndSignUps() {
        me();
        // Two sign-ups give invite code me and one gives x, so the invite screen shows the code me
        // and a count of 2.
        signUp("u1", "me");
        signUp("u2", "me");
        signUp("u3", "x");
        Activity a = open(InviteActivity.class);
        assertEquals("me 2", text(a, R.id.tv_invite) + " " + text(a, R.id.tv_my_invited_num));
    }

    @Test
    public void rewardsShowIntegralAndLinks() {
        me();
        wallet("0", "12", false);
        Activity a = open(JiangLiActivity.class);
        // An integral of 12 is shown both as the total and as the amount that can be withdrawn.
        assertEquals("12 12", text(a, R.id.tv_jifen_num) + " " + text(a, R.id.tv_can_tixian_jifen_num));
        click(a, R.id.tv_right);
        click(a, R.id.tv_tixian);
        click(a, R.id.tv_tip);
        // Each tap starts one activity, and next() takes them in tap order.
        assertEquals("JiFenTipActivity BindTiXianActivity TiXianRecordActivity", next(a) + " " + next(a) + " " + next(a));
    }

    @Test
    public void bindAccountRefusesEmptyThenSaves() throws Exception {
        me();
        // The account is written to the current Bmob user, so one is signed up first.
        signUp("me", "");
        Activity a = open(BindTiXianActivity.class);
        click(a, R.id.tv_bind_alipay);
        // An empty name is refused with a toast and the screen stays open.
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_tixian_real_full_name)).setText("张三");
        ((EditText) a.findViewById(R.id.et_tixian_account)).setText("zs@alipay");
        wait600();
        click(a, R.id.tv_bind_alipay);
        // The account goes to the current user, the real name goes to Share, and the screen then
        // finishes.
        assertEquals("zs@alipay", BmobUser.getCurrentUser(UserBean.class).getTixianAccount());
        assertEquals("张三", Share.get().getTiXianRealFullName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void feedbackRefusesEmptyThenSaves() throws Exception {
        me();
        Activity a = open(FeedBackActivity.class);
        click(a, R.id.tv_right);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_feed_back_content)).setText("闪退了");
        wait600();
        click(a, R.id.tv_right);
        // The callback's assertion runs only during the idle() that follows; it expects the
        // username from Share and the typed content.
        new BmobQuery<FeedBackBean>().findObjects(new FindListener<FeedBackBean>() {
            public void done(List<FeedBackBean> l, BmobException e) {
                assertEquals("me 闪退了", l.get(0).getUsername() + " " + l.get(0).getContent());
            }
        });
        idle();
        assertTrue(a.isFinishing());
    }
}
