/*
 * Binds eight view fields of a VipActivity to the views with matching ids and nulls them again on
 * unbind. Each lookup throws if its view is missing or has another type. unbind clears target
 * before the fields, so calling it twice throws IllegalStateException.
 */
package com.garsaro.luo.garsaro.ui.activity.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsaro.luo.R;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  public VipActivity_ViewBinding(VipActivity target) {
    // Looks views up from the window's decor view, so it must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(VipActivity target, View source) {
    this.target = target;

    target.toolbar_center_title = Utils.findRequiredViewAsType(source, R.id.toolbar_center_title, "field 'toolbar_center_title'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.rv_vip_package = Utils.findRequiredViewAsType(source, R.id.rv_vip_package, "field 'rv_vip_package'", RecyclerView.class);
    target.tv_vip_year_get_gold = Utils.findRequiredViewAsType(source, R.id.tv_vip_year_get_gold, "field 'tv_vip_year_get_gold'", TextView.class);
    target.ll_wx_pay = Utils.findRequiredViewAsType(source, R.id.ll_wx_pay, "field 'll_wx_pay'", LinearLayout.class);
    target.ll_ali_pay = Utils.findRequiredViewAsType(source, R.id.ll_ali_pay, "field 'll_ali_pay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, and the two lists must stay in step.
    target.toolbar_center_title = null;
    target.iv_left = null;
    target.tv_right = null;
    target.iv_header = null;
    target.rv_vip_package = null;
    target.tv_vip_year_get_gold = null;
    target.ll_wx_pay = null;
    target.ll_ali_pay = null;
  }
}
