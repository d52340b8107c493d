/*
 * Connects HongNiangActivity's title text, back icon and ViewPager2 to the views with matching
 * ids, and nulls those fields when unbound. Lookup uses the given source view or, by default, the
 * activity's decor view.
 */
package com.garsaro.luo.garsaro.ui.activity.hongniang;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsaro.luo.R;

public class HongNiangActivity_ViewBinding implements Unbinder {
  private HongNiangActivity target;

  public HongNiangActivity_ViewBinding(HongNiangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong view class throws during construction, before the activity reads the
   * fields.
   */
  public HongNiangActivity_ViewBinding(HongNiangActivity target, View source) {
    this.target = target;

    target.toolbar_center_title = Utils.findRequiredViewAsType(source, R.id.toolbar_center_title, "field 'toolbar_center_title'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.vp_hongniang = Utils.findRequiredViewAsType(source, R.id.vp_hongniang, "field 'vp_hongniang'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    HongNiangActivity target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_center_title = null;
    target.iv_left = null;
    target.vp_hongniang = null;
  }
}
