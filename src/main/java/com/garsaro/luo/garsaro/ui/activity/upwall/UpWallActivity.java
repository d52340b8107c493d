/*
 * Hosts two UpWallFragment pages, one built with "男" and one with "女", in a ViewPager2 whose tab
 * labels come from list_title by position. Swipe paging is turned off, so pages change through the
 * tabs, which TabLayoutMediator links to the pager. The back icon closes the activity, and the
 * ll_who_to_up_wall row opens HowToUpWallActivity. A page-change callback only logs the selected
 * position.
 */
package com.garsaro.luo.garsaro.ui.activity.upwall;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.garsaro.luo.garsaro.ui.activity.howtoupwall.HowToUpWallActivity;
import com.garsaro.luo.garsaro.ui.adapter.FriendContactsViewPager2Adapter;
import com.garsaro.luo.garsaro.ui.fragment.upwall.UpWallFragment;

import java.util.ArrayList;
import java.util.List;

public class UpWallActivity extends BaseActivity {

    private static final String TAG = "UpWallActivity";

    @BindView(R.id.tb_up_wall_title)
    TabLayout tb_up_wall_title;

    @BindView(R.id.vp_up_wall)
    ViewPager2 vp_up_wall;

    @BindView(R.id.toolbar_center_title)
    TextView toolbar_center_title;

    @BindView(R.id.iv_left)
    ImageView iv_left;

    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.ll_who_to_up_wall)
    LinearLayout ll_who_to_up_wall;

    /**
     * Titles and fragments are index-matched: position 0 holds "上墙男生" with the "男" fragment, and
     * position 1 holds "上墙女生" with the "女" fragment.
     */
    private List<String> list_title = new ArrayList<>();
    private List<Fragment> list_fragment = new ArrayList<>();

    @Override
    protected void injectDagger() {
        activityComponent().inject(UpWallActivity.this);
    }

    private void initToolBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        toolbar_center_title.setText("上墙用户");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolBar();
        eventClick(iv_left).subscribe(r->{
            close();
        });

        eventClick(ll_who_to_up_wall).subscribe(r->{
            startActivity(HowToUpWallActivity.class);
        });

        // Clearing first means a repeated call rebuilds exactly two pages instead of four.
        list_title.clear();
        list_fragment.clear();
        list_title.add("上墙男生");
        list_title.add("上墙女生");
        list_fragment.add(UpWallFragment.getInstance("男"));
        list_fragment.add(UpWallFragment.getInstance("女"));
        vp_up_wall.setAdapter(new FriendContactsViewPager2Adapter(getSupportFragmentManager(),getLifecycle(),list_fragment));
        // The mediator asks for a label for each adapter position, so list_title must have at
        // least as many entries as list_fragment.
        TabLayoutMediator mediator = new TabLayoutMediator(tb_up_wall_title, vp_up_wall, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(list_title.get(position));
            }
        });
        // Tabs are only created and synced with the pager once the mediator is attached.
        mediator.attach();
        vp_up_wall.registerOnPageChangeCallback(callback);
        // 禁止手势滑动切换页面
        vp_up_wall.setUserInputEnabled(false);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_up_wall;
    }

    /**
     * This is a field initializer, so the callback exists before initViewsAndEvents registers it.
     */
    private ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            Log.e(TAG, "onPageSelected: 改变选中了："+position );
        }

    };
}
