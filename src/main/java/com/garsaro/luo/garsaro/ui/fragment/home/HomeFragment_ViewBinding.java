/*
 * Finds the ViewPager2 with id vp_home_fragment in the given view and stores it on the fragment,
 * then clears that field again on unbind.
 */
package com.garsaro.luo.garsaro.ui.fragment.home;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsaro.luo.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.vp_home_fragment = Utils.findRequiredViewAsType(source, R.id.vp_home_fragment, "field 'vp_home_fragment'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target makes any later unbind call throw at the check above instead of
    // running twice.
    this.target = null;

    target.vp_home_fragment = null;
  }
}
