/*
 * Connects MyAccountActivity's view fields to the views with matching ids, and later clears them.
 * Construction looks up each id under a root view (by default the window's decor view) and stores
 * the cast view in the activity's field. unbind nulls every one of those fields and may run only
 * once.
 */
package com.garsaro.luo.garsaro.ui.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsaro.luo.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null after that, which marks the bindings as cleared.
   */
  private MyAccountActivity target;

  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // Uses the whole window's decor view as the search root, so the activity's content view must
    // already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyAccountActivity_ViewBinding(MyAccountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from the layout or its view has a
    // different type; the quoted field name is what that error reports.
    target.toolbar_center_title = Utils.findRequiredViewAsType(source, R.id.toolbar_center_title, "field 'toolbar_center_title'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_my_zhuanshi_num = Utils.findRequiredViewAsType(source, R.id.tv_my_zhuanshi_num, "field 'tv_my_zhuanshi_num'", TextView.class);
    target.rv_chongzhi_zhuanshi = Utils.findRequiredViewAsType(source, R.id.rv_chongzhi_zhuanshi, "field 'rv_chongzhi_zhuanshi'", RecyclerView.class);
    target.ll_wx_pay = Utils.findRequiredViewAsType(source, R.id.ll_wx_pay, "field 'll_wx_pay'", LinearLayout.class);
    target.ll_ali_pay = Utils.findRequiredViewAsType(source, R.id.ll_ali_pay, "field 'll_ali_pay'", LinearLayout.class);
    target.iv_wx_pay = Utils.findRequiredViewAsType(source, R.id.iv_wx_pay, "field 'iv_wx_pay'", ImageView.class);
    target.iv_ali_pay = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay, "field 'iv_ali_pay'", ImageView.class);
    target.btn_recharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'btn_recharge'", Button.class);
    // Each BindView field in the activity needs a line here and a matching null in unbind, or that
    // field stays unset or keeps holding its view.
    target.tv_chongzhi_xieyi = Utils.findRequiredViewAsType(source, R.id.tv_chongzhi_xieyi, "field 'tv_chongzhi_xieyi'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAccountActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call has already dropped
    // the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity object from keeping its views reachable after
    // unbinding.
    target.toolbar_center_title = null;
    target.iv_left = null;
    target.tv_right = null;
    target.tv_my_zhuanshi_num = null;
    target.rv_chongzhi_zhuanshi = null;
    target.ll_wx_pay = null;
    target.ll_ali_pay = null;
    target.iv_wx_pay = null;
    target.iv_ali_pay = null;
    target.btn_recharge = null;
    target.tv_chongzhi_xieyi = null;
  }
}
