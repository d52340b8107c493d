/*
 * Finds HomeFragment2's ViewPager and SlidingTabLayout by id in the given view and assigns them to
 * its fields, failing when either view is missing or has another type. unbind sets both fields to
 * null and drops the target, so calling it a second time throws IllegalStateException.
 */
package com.garsaro.luo.garsaro.ui.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garsaro.luo.R;

public class HomeFragment2_ViewBinding implements Unbinder {
  private HomeFragment2 target;

  @UiThread
  public HomeFragment2_ViewBinding(HomeFragment2 target, View source) {
    this.target = target;

    target.vp_home_fragment = Utils.findRequiredViewAsType(source, R.id.vp_home_fragment, "field 'vp_home_fragment'", ViewPager.class);
    target.tl_tuijian_xinren = Utils.findRequiredViewAsType(source, R.id.tl_tuijian_xinren, "field 'tl_tuijian_xinren'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_home_fragment = null;
    target.tl_tuijian_xinren = null;
  }
}
