/*
 * Looks up six UpWallActivity view fields by id under a root view and assigns them to the
 * activity: the toolbar title, back icon, right text, the ll_who_to_up_wall row, the tab bar and
 * the pager. unbind nulls all six fields and releases the activity.
 */
package com.garsaro.luo.garsaro.ui.activity.upwall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garsaro.luo.R;

public class UpWallActivity_ViewBinding implements Unbinder {
  private UpWallActivity target;

  public UpWallActivity_ViewBinding(UpWallActivity target) {
    // The window's decor view is the default search root, so the layout must be inflated before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UpWallActivity_ViewBinding(UpWallActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type. The
    // binding therefore completes only when all six views exist.
    target.toolbar_center_title = Utils.findRequiredViewAsType(source, R.id.toolbar_center_title, "field 'toolbar_center_title'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.ll_who_to_up_wall = Utils.findRequiredViewAsType(source, R.id.ll_who_to_up_wall, "field 'll_who_to_up_wall'", LinearLayout.class);
    target.tb_up_wall_title = Utils.findRequiredViewAsType(source, R.id.tb_up_wall_title, "field 'tb_up_wall_title'", TabLayout.class);
    target.vp_up_wall = Utils.findRequiredViewAsType(source, R.id.vp_up_wall, "field 'vp_up_wall'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    UpWallActivity target = this.target;
    // A second unbind throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_center_title = null;
    target.iv_left = null;
    target.tv_right = null;
    target.ll_who_to_up_wall = null;
    target.tb_up_wall_title = null;
    target.vp_up_wall = null;
  }
}
