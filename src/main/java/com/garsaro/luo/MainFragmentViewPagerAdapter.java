/*
 * Supplies the pages of a ViewPager2 from a list of fragments given after construction through
 * setFragmentList. The page count follows the list size and is zero while no list is set. A
 * position past the end of the list gets a new, empty Fragment.
 */
package com.garsaro.luo;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class MainFragmentViewPagerAdapter extends FragmentStateAdapter {

    private List<Fragment> fragmentList;

    public void setFragmentList(List<Fragment> fragmentList) {
        // Only the reference is stored, so later changes to the caller's list show through the
        // adapter.
        this.fragmentList = fragmentList;
    }

    public MainFragmentViewPagerAdapter(@NonNull FragmentManager fragmentManager,
                                        @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public MainFragmentViewPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public MainFragmentViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The size check guards positions beyond the list: with 2 fragments, position 3 returns a
        // blank Fragment rather than throwing.
        if (fragmentList != null && fragmentList.size() > position) {
            return fragmentList.get(position);
        } else {
            return new Fragment();
        }

    }

    @Override
    public int getItemCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
