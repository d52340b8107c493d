/*
 * Robolectric tests for the home carousel, HomeFragment2 hosted in another activity, the square
 * list and the up-wall tabs. Each test sets the signed-in sex with login(), saves user rows with
 * user(), builds a screen, and then calls idle() so the queries and callbacks the screen posted on
 * the main looper have run before any adapter is read. A click is checked through the next intent
 * the application recorded, read with started() or next(), or through text logged under the
 * TUICore tag.
 */
package com.garsaro.luo;

import static com.garsaro.luo.MainTestData.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.garsaro.luo.garsaro.bean.UserBasicInfoBean;
import com.garsaro.luo.garsaro.ui.activity.howtoupwall.HowToUpWallActivity;
import com.garsaro.luo.garsaro.ui.activity.square.SquareActivity;
import com.garsaro.luo.garsaro.ui.activity.upwall.UpWallActivity;
import com.garsaro.luo.garsaro.ui.activity.userdetail.UserDetailInfoActivity;
import com.garsaro.luo.garsaro.ui.fragment.home.HomeFragment2;
import com.garsaro.luo.superAdapter.recycler.SuperAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeSquareUpWallTest {

    /**
     * Unchecked cast: the adapter must be a SuperAdapter holding UserBasicInfoBean rows, or a
     * ClassCastException is thrown. The returned list is what the tests index into.
     */
    private static List<UserBasicInfoBean> rows(RecyclerView.Adapter<?> adapter) {
        return ((SuperAdapter<UserBasicInfoBean>) adapter).getAllData();
    }

    @Test
    public void homeCarousel() {
        // These are four users that differ in sex, up-wall flag and head picture (the complete
        // flag), and the carousel is expected to hold three of them.
        login("男");
        user("f1", "女", true, true);
        user("f2", "女", false, true);
        user("f3", "女", true, false);
        user("m1", "男", true, true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager2 vp = main.get().findViewById(R.id.vp_home_fragment);
        idle();
        List<UserBasicInfoBean> rows = rows(vp.getAdapter());
        assertEquals(3, rows.size());
        // The array is indexed by each row's layout type: 0 opens UserDetailInfoActivity, 1
        // SquareActivity and 2 UpWallActivity, so a type outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException.
        Class<?>[] opens = {UserDetailInfoActivity.class, SquareActivity.class, UpWallActivity.class};
        for (int i = 0; i < 3; i++) {
            // This jumps without animation, and the idle after it lets the page lay out. The
            // holder is then taken from the pager's inner RecyclerView, child 0, and it is null if
            // position i was not laid out.
            vp.setCurrentItem(i, false);
            idle();
            ((RecyclerView) vp.getChildAt(0)).findViewHolderForAdapterPosition(i).itemView.performClick();
            // started() consumes the intent, so each pass compares only the activity its own click
            // started.
            assertEquals(opens[rows.get(i).getLayoutType()].getName(), started());
        }
        main.destroy();
    }

    @Test
    public void homeFragment2Hosted() {
        login("男");
        HowToUpWallActivity host = Robolectric.buildActivity(HowToUpWallActivity.class).setup().get();
        HomeFragment2 home = HomeFragment2.getInstance();
        // HowToUpWallActivity serves only as a host: the fragment goes into its content view, and
        // commitNow adds it before the next line runs.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        idle();
        SlidingTabLayout tabs = host.findViewById(R.id.tl_tuijian_xinren);
        assertEquals("新人", tabs.getTitleView(1).getText().toString());
        assertEquals(host.getColor(R.color.F6E6FFF), tabs.getTitleView(0).getCurrentTextColor()); // on white
        assertEquals(host.getColor(R.color.F707070), tabs.getTitleView(1).getCurrentTextColor());
        assertEquals(host.getColor(R.color.F6E6FFF), tabs.getIndicatorColor());
        ((EditText) host.findViewById(R.id.et_user_id)).setText("42");
        host.findViewById(R.id.btn_start_chat).performClick();
        assertTrue(logged("TUIC2CChatActivity {chatId=42, chatName=42AA, chatType=1}"));

        // its view goes and comes back while the fragment stays: two pages again, shown in the new pager
        host.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        idle();
        ViewPager pager = host.findViewById(R.id.vp_home_fragment);
        // Two pages in the adapter and two children in the pager show that the new view got its
        // pages, not just an adapter.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, pager.getChildCount());
    }

    @Test
    public void squarePagesAndSex() {
        login("男");
        // This saves eleven women, f0 to f10, of whom only f0 lacks a head picture, plus m1
        // complete and m2 without one.
        for (int i = 0; i < 11; i++) {
            user("f" + i, "女", false, i > 0);
        }
        user("m1", "男", false, true);
        user("m2", "男", false, false);
        SquareActivity a = open(SquareActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.rv_square);
        assertEquals(9, rv.getAdapter().getItemCount());
        ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoLoadMore();
        // This advances the paused clock three seconds so that work the load-more posted with a
        // delay also runs, since idle() alone runs only what is due now. The count is expected to
        // grow from 9 to 10.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(10, rv.getAdapter().getItemCount());
        a.findViewById(R.id.tv_right).performClick();
        idle();
        // After the switch to men only m1 is expected, since m2 has no head picture.
        assertEquals(1, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("m1", next().getBundleExtra("bundle").getString("userName"));
    }

    @Test
    public void squareRefreshWithNobodyToShowEmptiesTheList() throws Exception {
        login("女");
        user("f1", "女", false, true);
        SquareActivity a = open(SquareActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.rv_square);
        for (int round = 0; round < 2; round++) { // no man at all, then only one whose profile is incomplete
            if (round == 1) user("m1", "男", false, false);
            for (int shown : new int[]{1, 0}) { // 女 shows f1, then 男 shows nobody
                Thread.sleep(600); // throttled clicks
                a.findViewById(R.id.tv_right).performClick();
                idle();
                // Expecting 0 checks that the f1 row from the click before was cleared, not left
                // in place.
                assertEquals(shown, rv.getAdapter().getItemCount());
            }
        }
    }

    @Test
    public void upWallTabsAndHowTo() {
        login("男");
        user("m1", "男", false, true);
        user("m2", "男", true, true);
        user("f1", "女", true, true);
        ActivityController<UpWallActivity> c = Robolectric.buildActivity(UpWallActivity.class).setup();
        UpWallActivity a = c.get();
        TabLayout tb = a.findViewById(R.id.tb_up_wall_title);
        // Selecting tab 1 first makes its fragment exist before the loop looks it up.
        tb.getTabAt(1).select();
        idle();
        String[] names = {"m2", "f1"};
        for (int round = 0; round < 2; round++) { // then rebuilt by the system (rotation): each tab keeps its sex
            if (round == 1) c.recreate();
            idle();
            for (int i = 0; i < 2; i++) {
                // c.get() is read anew each time because recreate() replaces the activity. The
                // fragments are found by the tag f plus their index.
                RecyclerView rv = c.get().getSupportFragmentManager().findFragmentByTag("f" + i).getView().findViewById(R.id.rv_up_wall);
                // Tab 0 is expected to list m2, the only man on the wall, and tab 1 to list f1,
                // since m1 has no up-wall flag.
                assertEquals(names[i], rows(rv.getAdapter()).get(0).getUsername());
            }
        }
        a.findViewById(R.id.ll_who_to_up_wall).performClick();
        assertEquals(HowToUpWallActivity.class.getName(), started());
    }
}
