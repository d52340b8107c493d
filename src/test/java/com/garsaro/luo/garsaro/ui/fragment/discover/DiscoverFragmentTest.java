/*
 * Robolectric tests of the discover feed fragment, hosted in a bare AppCompatActivity by host().
 * Each test first saves posts through the Bmob client with post(), then hosts the fragment, whose
 * initial load fills rv_dongtai. The viewer set in @Before is "me" and male, so only posts of the
 * other sex appear, ten per page. loadMore invokes SmartRefreshLayout's private listener through
 * reflection, and idle(ms) advances the looper clock so delayed work such as scrolling and footer
 * updates can run. Hosts are collected in a static list and destroyed after each test;
 * ResourceFragmentTest reuses host and closeAll.
 */
package com.garsaro.luo.garsaro.ui.fragment.discover;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.bean.DisCoverBean;
import com.garsaro.luo.garsaro.bean.JuBaoBean;
import com.garsaro.luo.garsaro.share.Share;
import com.garsaro.luo.garsaro.ui.activity.publish.PublishActivity;
import com.garsaro.luo.garsaro.ui.activity.userdetail.UserDetailInfoActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {

    @Before
    public void me() {
        // Runs before every test, so each starts as the male user "me" unless a test changes Share
        // itself.
        Share.get().setUserName("me");
        Share.get().setSex("男");
    }

    @Test
    public void feedShowsOtherSexPagedWithGridsAndOpensProfile() throws Exception {
        // Thirteen rows: twelve female posts, of which only u1 and u2 have pictures, and one male
        // post that the feed must never show.
        post("u1", "女", 3);
        post("u2", "女", 2);
        for (int i = 0; i < 10; i++) post("w" + i, "女", 0);
        post("m1", "男", 0);
        Fragment f = host(new DiscoverFragment());
        RecyclerView rv = f.getView().findViewById(R.id.rv_dongtai);
        // The first page holds 10 of the 12 female posts; the male post is filtered out.
        assertEquals(10, rv.getAdapter().getItemCount());

        loadMore(f);
        // The second page adds the remaining 2, making 12; rows came back, so the footer is not
        // yet marked as having no more data.
        assertEquals(12, rv.getAdapter().getItemCount());
        assertFalse((Boolean) field(f.getView().findViewById(R.id.refreshLayout), "mFooterNoMoreData"));
        loadMore(f);
        // A third load returns nothing, so the count stays at 12 and the footer flag flips to
        // true.
        assertEquals(12, rv.getAdapter().getItemCount());
        assertTrue((Boolean) field(f.getView().findViewById(R.id.refreshLayout), "mFooterNoMoreData"));

        // Rows 0 and 1 are u1 with 3 pictures and u2 with 2, so the feed keeps save order, and the
        // picture grid's span count equals the picture count for these two.
        assertEquals(3, spans(rv, 0));
        assertEquals(2, spans(rv, 1));

        // a double tap on the title scrolls back to the top
        rv.scrollToPosition(11);
        // 100 ms lets the scroll and layout run, so the first visible row moves past 0.
        idle(100);
        LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        assertTrue(lm.findFirstVisibleItemPosition() > 0);
        // Two clicks in a row count as a double tap; idle(3000) leaves the smooth scroll time to
        // reach the top.
        f.getView().findViewById(R.id.tv_discover_title).performClick();
        f.getView().findViewById(R.id.tv_discover_title).performClick();
        idle(3000);
        assertEquals(0, lm.findFirstVisibleItemPosition());

        // Tapping the avatar of row 0 opens the profile of u1, passed inside the "bundle" extra
        // under "userName".
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_user).performClick();
        idle(0);
        Intent next = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(UserDetailInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u1", next.getBundleExtra("bundle").getString("userName"));
    }

    @Test
    public void moreReportsThenHidesAPost() throws Exception {
        // Eleven female posts fit in one page of 10 plus one left over, with u2 at row 1 holding
        // one picture.
        post("u1", "女", 0);
        post("u2", "女", 1);
        for (int i = 0; i < 9; i++) post("w" + i, "女", 0);
        Fragment f = host(new DiscoverFragment());
        RecyclerView rv = f.getView().findViewById(R.id.rv_dongtai);

        // The more button opens a list dialog; choose(0) picks the first item and then choose(4)
        // the fifth reason in the list that follows.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_relay).performClick();
        choose(0); // 举报
        choose(4); // 广告营销
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        List<JuBaoBean> rows = new ArrayList<>();
        // Queries every report row with no filter, so exactly one row proves the report was saved
        // once.
        new BmobQuery<JuBaoBean>().findObjects(new FindListener<JuBaoBean>() {
            @Override
            public void done(List<JuBaoBean> list, BmobException e) {
                rows.addAll(list);
            }
        });
        idle(0);
        assertEquals(1, rows.size());
        assertEquals("me", rows.get(0).getUsername());
        assertEquals("u1", rows.get(0).getJubaoUserName());
        assertEquals("广告营销", rows.get(0).getJubaoType());
        // The report also stores the object id of the reported post, which is only set once its
        // save has completed.
        assertNotNull(rows.get(0).getJubaoDongTaiObjectId());

        // Hiding u2 at row 1 removes that row locally: 10 shown minus 1 leaves 9, and w0 moves up
        // to row 1.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_relay).performClick();
        choose(1); // 不看TA的动态
        assertEquals(9, rv.getAdapter().getItemCount());
        assertEquals("u1", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("w0", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_user_name)).getText().toString());
        loadMore(f); // the next page follows the rows fetched, the hidden one included
        // 11 posts saved, 10 fetched and u2 hidden leave 9; the next page starts at offset 10 and
        // brings the 11th post, giving 10.
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    @Test
    public void publishNeedsCompleteInfoThenReachesTheOtherSex() {
        // The poster is female here, so the male viewer later in the test sees her post.
        Share.get().setSex("女");
        Fragment f = host(new DiscoverFragment());
        f.getView().findViewById(R.id.iv_fabu).performClick();
        // With the profile incomplete, publishing starts nothing and the custom toast asks the
        // user to complete their basic information.
        assertNull(shadowOf(f.getActivity()).getNextStartedActivity());
        assertEquals("请先完善用户个人基本信息", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message)).getText().toString());

        // Nickname, head picture, birthday, address and height are filled in, after which the
        // publish button opens PublishActivity.
        Share.get().setNickName("小美");
        Share.get().setHeadPic("/h.png");
        Share.get().setBirthDay("1995-3-7");
        Share.get().setAddress("北京");
        Share.get().setHeight(165);
        f.getView().findViewById(R.id.iv_fabu).performClick();
        Intent next = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), next.getComponent().getClassName());

        PublishActivity p = Robolectric.buildActivity(PublishActivity.class, next).setup().get();
        ((EditText) p.findViewById(R.id.et_content)).setText("你好");
        RecyclerView grid = p.findViewById(R.id.rv_publish);
        com.garsaro.luo.MainTestData.galleryReady();
        grid.getChildAt(0).findViewById(R.id.fiv).performClick(); // the add cell opens the gallery
        LocalMedia media = new LocalMedia();
        media.setPath("/sdcard/a.jpg");
        // receiveResult needs the exact intent that was started for a result; the reply carries
        // one picked image, as the gallery would return it.
        shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(media))));
        idle(0);
        // tv_right publishes the post; after the save runs, the activity finishes.
        p.findViewById(R.id.tv_right).performClick();
        idle(0);
        assertTrue(p.isFinishing());

        // Switching back to a male viewer and hosting a fresh fragment reloads the feed from the
        // backend.
        Share.get().setSex("男");
        RecyclerView rv = host(new DiscoverFragment()).getView().findViewById(R.id.rv_dongtai);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("小美", ((TextView) row.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("你好", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        // One picture was picked, so the post's picture grid has one item.
        assertEquals(1, ((RecyclerView) row.findViewById(R.id.rv_dongtai_pic)).getAdapter().getItemCount());
    }

    /**
     * No idle here; the saves complete during the looper runs that follow, such as the one inside
     * host().
     */
    private static void post(String user, String sex, int pics) {
        DisCoverBean b = new DisCoverBean();
        b.setUsername(user);
        b.setSex(sex);
        b.setDongtaiText("text " + user);
        List<String> list = new ArrayList<>();
        // Adds pics picture paths; with 0 the post saves an empty list.
        for (int i = 0; i < pics; i++) list.add("/sdcard/" + user + i + ".jpg");
        b.setDongtaiPic(list);
        b.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
            }
        });
    }

    /**
     * Static, so ResourceFragmentTest's closeAll reaches the same list; it holds only the
     * controllers of the current test.
     */
    private static final List<ActivityController<?>> HOSTS = new ArrayList<>();

    /** Closing the hosts unregisters their fragments from the shared EventBus. */
    @After
    public void closeHosts() {
        closeAll();
    }

    public static void closeAll() {
        // Destroying each controller tears down its fragment, and clearing the list keeps the next
        // test from destroying them twice.
        for (ActivityController<?> c : HOSTS) c.destroy();
        HOSTS.clear();
    }

    public static <F extends Fragment> F host(F fragment) {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class).setup();
        HOSTS.add(c);
        // commitNow attaches the fragment at once, so getView() is non-null when host returns.
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The extra 100 ms leaves time for the fragment's initial load to post its results.
        idle(100);
        return fragment;
    }

    static void idle(long ms) {
        // idleFor advances the clock by ms, running the tasks that fall due; idle() then drains
        // anything due now, and with 0 it only drains.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void choose(int item) {
        // The first idle lets the dialog show before its item is clicked, and the second lets the
        // click's handlers run.
        idle(0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle(0);
    }

    private static void loadMore(Fragment f) throws Exception {
        // Calling the private listener directly acts as a pull-up load without simulating touch;
        // idle(1000) leaves time for the fetch and for the footer update.
        SmartRefreshLayout srl = f.getView().findViewById(R.id.refreshLayout);
        ((OnLoadMoreListener) field(srl, "mLoadMoreListener")).onLoadMore(srl);
        idle(1000);
    }

    private static int spans(RecyclerView rv, int row) {
        // The grid inside the row, whose layout manager holds the span count checked by the tests.
        RecyclerView pics = rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rv_dongtai_pic);
        return ((GridLayoutManager) pics.getLayoutManager()).getSpanCount();
    }

    private static Object field(Object o, String name) throws Exception {
        // The field is always looked up on SmartRefreshLayout itself, so o must be one, and
        // getDeclaredField finds only fields declared on that class.
        Field fd = SmartRefreshLayout.class.getDeclaredField(name);
        fd.setAccessible(true);
        return fd.get(o);
    }
}
