/*
 * Hosts two tabbed pages, a TuiJianFragment and a XinRenFragment, in a ViewPager driven by a
 * SlidingTabLayout titled from mTitles. initViewsAndEvents rebuilds the page list, sets the
 * adapter on the child fragment manager and links the tab bar to the pager; tab selections are
 * only logged. The injected presenter is attached in initDagger and detached in onDestroyView.
 */
package com.garsaro.luo.garsaro.ui.fragment.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.garsaro.luo.garsaro.base.BaseFragment;
import com.garsaro.luo.garsaro.ui.fragment.tuijian.TuiJianFragment;
import com.garsaro.luo.garsaro.ui.fragment.xinren.XinRenFragment;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 首页
 */

public class HomeFragment2 extends BaseFragment implements HomeContract.View, OnTabSelectListener {
    private static final String TAG = "HomeFragment";


    @Inject
    HomePresent present;
    @BindView(R.id.vp_home_fragment)
    ViewPager vp_home_fragment;
    @BindView(R.id.tl_tuijian_xinren)
    SlidingTabLayout tl_tuijian_xinren;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles line up with mFragments by index: position 0 is "推荐" with TuiJianFragment, position 1
     * is "新人" with XinRenFragment. A page added without a title would make getPageTitle throw
     * ArrayIndexOutOfBoundsException.
     */
    private final String[] mTitles = {
            "推荐", "新人"
    };
    private MyPagerAdapter mAdapter;

    public static HomeFragment2 getInstance() {
        Bundle bundle = new Bundle();
        HomeFragment2 homeFragment = new HomeFragment2();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    protected void initDagger() {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.activityComponent().inject(this);
        present.attachView(this);
    }

    @Override
    protected void initViewsAndEvents(View view) {
        mFragments.clear(); // a recreated view builds the two pages again
        mFragments.add(TuiJianFragment.getInstance());
        mFragments.add(XinRenFragment.getInstance());
        // The pages belong to this fragment, so the adapter is built on its child fragment manager.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        vp_home_fragment.setAdapter(mAdapter);
        tl_tuijian_xinren.setOnTabSelectListener(this);
        tl_tuijian_xinren.setViewPager(vp_home_fragment);
        // Opens on the first tab.
        vp_home_fragment.setCurrentItem(0);
    }

    @Override
    public void onTabSelect(int position) {
        Log.e(TAG, "onTabSelect: =================> " + position);
    }

    @Override
    public void onTabReselect(int position) {
        Log.e(TAG, "onTabReselect: ==============> " + position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        present.detachView();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_home2;
    }

    /**
     * Page count and pages come straight from mFragments, so the adapter reflects whatever
     * initViewsAndEvents put there.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
