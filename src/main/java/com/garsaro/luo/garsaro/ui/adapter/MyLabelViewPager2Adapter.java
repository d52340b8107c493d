/*
 * Pager adapter for label categories, one page per fragment in the given list. The list's size is
 * read directly, so it must not be null, and createFragment returns the stored instance for each
 * position instead of a fresh one.
 */
package com.garsaro.luo.garsaro.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * 我的标签：每个标签分类一页
 */
public class MyLabelViewPager2Adapter extends FragmentStateAdapter {

    private final List<Fragment> fragmentList;

    public MyLabelViewPager2Adapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> fragmentList) {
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
        return fragmentList.size();
    }
}
