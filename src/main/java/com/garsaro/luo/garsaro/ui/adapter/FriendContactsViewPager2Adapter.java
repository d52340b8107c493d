/*
 * ViewPager2 adapter whose pages are exactly the given fragment list, in order. createFragment
 * returns the stored instance for a position instead of building a new one, so the list must hold
 * a fragment for every position below getItemCount.
 */
package com.garsaro.luo.garsaro.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 的页面适配器：页面即传入的 Fragment 列表
 */
public class FriendContactsViewPager2Adapter extends FragmentStateAdapter {

    private List<Fragment> fragmentList;

    public FriendContactsViewPager2Adapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> fragmentList) {
        super(fragmentManager, lifecycle);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero pages, so the pager shows nothing instead of failing.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
