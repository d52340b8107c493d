/*
 * Shows two tabbed pages of FriendContactsFragment, built with arguments 0 and 1, in a ViewPager2.
 * Each tab's label comes from a parallel title list. initViewsAndEvents fills both lists in the
 * same order and only then attaches the TabLayoutMediator, so tab n shows title n above fragment
 * n. The back icon closes the screen.
 */
package com.garsaro.luo.garsaro.ui.activity.friendcontacts;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.garsaro.luo.garsaro.ui.adapter.FriendContactsViewPager2Adapter;
import com.garsaro.luo.garsaro.ui.fragment.friendcontact.FriendContactsFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 亲密友列表：自己关注的人（0）和关注自己的人（1）两个页面
 */
public class FriendContactsActivity extends BaseActivity {

    @BindView(R.id.toolbar_center_title)
    TextView toolbar_center_title;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tb_friend_contacts_title)
    TabLayout tb_friend_contacts_title;
    @BindView(R.id.vp_friend_contacts)
    ViewPager2 vp_friend_contacts;

    /**
     * Index-aligned with list_fragment, because the mediator reads list_title.get(position) for
     * each page. Both lists must keep the same length and order, or a tab gets the wrong label or
     * the read goes out of range.
     */
    private List<String> list_title = new ArrayList<>();
    private List<Fragment> list_fragment = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_friend_contacts;
    }

    @Override
    protected void injectDagger() {
        activityComponent().inject(this);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        toolbar_center_title.setText("亲密友");
        eventClick(iv_left).subscribe(o -> close());

        list_title.add("我关注的");
        list_title.add("关注我的");
        list_fragment.add(FriendContactsFragment.getInstance(0));
        list_fragment.add(FriendContactsFragment.getInstance(1));
        // The adapter receives list_fragment as built here. Adding a page means adding to both
        // lists before this line.
        vp_friend_contacts.setAdapter(new FriendContactsViewPager2Adapter(getSupportFragmentManager(), getLifecycle(), list_fragment));
        // attach() has to follow setAdapter, since the mediator creates one tab per adapter page
        // and throws if the pager has no adapter. Position 0 gets the first title.
        new TabLayoutMediator(tb_friend_contacts_title, vp_friend_contacts, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(list_title.get(position));
            }
        }).attach();
    }
}
