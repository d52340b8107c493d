/*
 * Tests MainActivity's bottom tabs, its unread badge, exit on a second back press and its update
 * prompt, plus the TUICore events it answers: paid messages, calls, recharge and contacts. A
 * notification registered before each test collects every send_im_message_heyan_result the
 * activity posts into answers, in order. params is a single map reused by every event, so keys put
 * earlier are still sent later. start() builds the activity and tearDown destroys it, so each test
 * must call start(), or main is null in tearDown.
 */
package com.garsaro.luo;

import static com.garsaro.luo.MainTestData.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.garsaro.luo.garsaro.bean.UserWalletBean;
import com.garsaro.luo.garsaro.bean.VersionUpdateBean;
import com.garsaro.luo.garsaro.share.Share;
import com.garsaro.luo.garsaro.ui.activity.account.MyAccountActivity;
import com.garsaro.luo.garsaro.ui.activity.friendcontacts.FriendContactsActivity;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUICoreKeyEvent;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.UpdateListener;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final List<Object> answers = new ArrayList<>();
    /**
     * This map is shared by every event of a test, and its entries are only ever overwritten,
     * never removed.
     */
    private final Map<String, Object> params = new HashMap<>();
    /**
     * The key and sub-key are ignored; only the result value taken from the map is kept.
     */
    private final ITUINotification heyan = (k, s, m) -> answers.add(m.get("send_im_message_heyan_result"));
    private ActivityController<MainActivity> main;
    private MainActivity a;

    @Before
    public void setUp() {
        login("男");
        TUICore.registerEvent("send_im_message_heyan", "send_im_message_heyan", heyan);
    }

    @After
    public void tearDown() {
        // TUICore.registerEvent is static, so the listener is removed here to keep it from
        // collecting the answers of later tests.
        TUICore.unRegisterEvent(heyan);
        main.destroy();
    }

    private void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        a = main.get();
        idle();
    }

    private void event(String key) {
        TUICore.notifyEvent(key, key, params);
        idle();
    }

    @Test
    public void tabsBadgeAndBack() throws Exception {
        start();
        // start() is expected to have read a gold balance of 100 into Share.
        assertEquals("100", Share.get().getGoldBalance());
        TextView home = a.findViewById(R.id.tv_tab0), mine = a.findViewById(R.id.tv_tab3);
        // This is taken before any tab click, so it is the selected colour the home tab has on
        // start.
        int on = home.getCurrentTextColor();
        a.findViewById(R.id.ll_tab3).performClick();
        assertEquals(3, ((ViewPager2) a.findViewById(R.id.main_view_pager)).getCurrentItem());
        assertEquals(on, mine.getCurrentTextColor());
        assertNotEquals(on, home.getCurrentTextColor());

        TextView badge = a.findViewById(R.id.msg_total_unread);
        assertFalse(badge.isShown());
        assertEquals(Color.RED, ((GradientDrawable) badge.getBackground()).getColor().getDefaultColor());
        // Reflection on the private unreadListener field lets the test call the count callback
        // directly, as the IM SDK would.
        Field f = MainActivity.class.getDeclaredField("unreadListener");
        f.setAccessible(true);
        ((V2TIMConversationListener) f.get(a)).onTotalUnreadMessageCountChanged(120);
        // A count of 120 is capped in the badge as 99+.
        assertEquals("99+", badge.getText().toString());
        assertTrue(badge.isShown());

        a.findViewById(R.id.rl_tab2).performClick(); // Messages: nothing there takes back
        // The two presses have no clock advance between them: the first only shows a toast, and
        // the second finishes the activity.
        a.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void newerVersionAsksToUpdate() {
        // This writes latest version code 9 to the version row with the given object id before the
        // activity starts, so that the activity finds a newer version. The update's result is
        // ignored.
        VersionUpdateBean v = new VersionUpdateBean();
        v.setLatestVersionCode("9");
        v.update("Yctd666L", new UpdateListener() {
            @Override
            public void done(BmobException e) {
            }
        });
        start();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("检测到新版本，是否立即更新", Shadows.shadowOf(d).getMessage().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button is expected to start a view of the download address.
        assertEquals("http://www.downloads.example/app-latest.apk", next().getDataString());
    }

    /**
     * This relies on idle() to deliver the query's callback before it returns. get(0) throws
     * IndexOutOfBoundsException when no wallet row has that username.
     */
    private static UserWalletBean wallet(String username) {
        List<UserWalletBean> found = new ArrayList<>();
        new BmobQuery<UserWalletBean>().addWhereEqualTo("username", username).findObjects(new FindListener<UserWalletBean>() {
            @Override
            public void done(List<UserWalletBean> list, BmobException e) {
                found.addAll(list);
            }
        });
        idle();
        return found.get(0);
    }

    private void send(String target) {
        params.put("click_send_im_message_target_user_id", target);
        event("click_send_im_message");
    }

    @Test
    public void messagesAreChargedOrRefused() {
        start();
        main.destroy(); // logged out: a closed main screen answers no more
        // If the destroyed first activity still answered, each send would add two results to
        // answers.
        start();
        send("ta");
        // A sent message costs 10 gold, so 100 becomes 90.0.
        assertEquals("90.0", Share.get().getGoldBalance());
        Share.get().setKeFuAccount("kefu");
        send("kefu");
        Share.get().setGoldBalance("5");
        send("ta");
        Share.get().setIsVip(true);
        send("ta");
        // Trace: ta is charged (1), kefu is answered 1 with no charge, ta is refused with only 5
        // gold (0), and ta is accepted for a VIP (1) with the balance left at 5.
        assertEquals(List.of(1, 1, 0, 1), answers);
        assertEquals("5", Share.get().getGoldBalance());
    }

    @Test
    public void callsAndChatEvents() {
        Share.get().setIsAgent(true); // the called user is credited only for an agent caller
        UserWalletBean callee = new UserWalletBean();
        callee.setUsername("ta");
        callee.setIntegralBalance("0");
        save(callee);
        start();
        // With 28 gold the video request below is answered 0, while the audio request goes on to
        // start a call.
        Share.get().setGoldBalance("28");
        params.put("click_audio_or_video_type", "video");
        event("click_audio_or_video");
        assertEquals(List.of(0), answers);
        params.put("click_audio_or_video_type", "audio");
        event("click_audio_or_video");
        assertTrue(logged("TUICallingService.call"));

        // the call kit hangs up when told to, then posts the call's stop
        List<Object> hangUps = new ArrayList<>();
        ITUINotification kit = (k, s, m) -> {
            hangUps.add(m.get(TUICoreKeyEvent.FORCE_HANG_UP_CALLING_TYPE));
            // The post reuses params, whose start_im_calling keys are already set by the time this
            // fires.
            TUICore.notifyEvent("start_im_calling_stop", "start_im_calling_stop", params);
        };
        TUICore.registerEvent(TUICoreKeyEvent.FORCE_HANG_UP_CALLING, TUICoreKeyEvent.FORCE_HANG_UP_CALLING, kit);
        params.put("start_im_calling_type", "audio");
        params.put("start_im_calling_userids", new String[]{"ta"});
        event("start_im_calling");
        // This advances the paused clock 171 seconds so the activity's timed charging runs until
        // it forces the hang-up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(171));
        // The kit is removed before the next events so they cannot trigger another hang-up or
        // stop.
        TUICore.unRegisterEvent(kit);
        assertEquals(List.of("audio"), hangUps);
        assertEquals("8.0", Share.get().getGoldBalance()); // one minute at 20: 28 could not pay a second
        assertEquals("10.0", wallet("ta").getIntegralBalance()); // 20 gold at 0.5 integral each

        // Both events are expected to open screens, each checked by the class of the next started
        // intent.
        event("click_chongzhi");
        assertEquals(MyAccountActivity.class.getName(), started());
        event("click_friend_contacts");
        assertEquals(FriendContactsActivity.class.getName(), started());
    }
}
