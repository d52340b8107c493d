/*
 * Looks up seven JiangLiActivity views by id and assigns them to its fields: title, back icon,
 * right toolbar text, two points texts, the withdraw link and the tip link. unbind nulls them all.
 * The one-argument constructor uses the window's decor view as the root, so it depends on the
 * content view already being set.
 */
package com.garsaro.luo.garsaro.ui.activity.jiangli;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsaro.luo.R;

public class JiangLiActivity_ViewBinding implements Unbinder {
  private JiangLiActivity target;

  public JiangLiActivity_ViewBinding(JiangLiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order. The first missing id or type mismatch throws and leaves the later
   * fields unassigned.
   */
  public JiangLiActivity_ViewBinding(JiangLiActivity target, View source) {
    this.target = target;

    target.toolbar_center_title = Utils.findRequiredViewAsType(source, R.id.toolbar_center_title, "field 'toolbar_center_title'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_jifen_num = Utils.findRequiredViewAsType(source, R.id.tv_jifen_num, "field 'tv_jifen_num'", TextView.class);
    target.tv_can_tixian_jifen_num = Utils.findRequiredViewAsType(source, R.id.tv_can_tixian_jifen_num, "field 'tv_can_tixian_jifen_num'", TextView.class);
    target.tv_tixian = Utils.findRequiredViewAsType(source, R.id.tv_tixian, "field 'tv_tixian'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    JiangLiActivity target = this.target;
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_center_title = null;
    target.iv_left = null;
    target.tv_right = null;
    target.tv_jifen_num = null;
    target.tv_can_tixian_jifen_num = null;
    target.tv_tixian = null;
    target.tv_tip = null;
  }
}
