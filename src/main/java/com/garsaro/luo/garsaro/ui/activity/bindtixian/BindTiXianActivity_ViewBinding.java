/*
 * Binds BindTiXianActivity's five view fields to their layout ids and clears them again on unbind.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * any root it is given. findRequiredViewAsType fails with the quoted field name when an id is
 * missing or has the wrong type, so the layout and the field types must stay in step.
 */
package com.garsaro.luo.garsaro.ui.activity.bindtixian;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsaro.luo.R;

public class BindTiXianActivity_ViewBinding implements Unbinder {
  private BindTiXianActivity target;

  public BindTiXianActivity_ViewBinding(BindTiXianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindTiXianActivity_ViewBinding(BindTiXianActivity target, View source) {
    this.target = target;

    target.toolbar_center_title = Utils.findRequiredViewAsType(source, R.id.toolbar_center_title, "field 'toolbar_center_title'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.et_tixian_real_full_name = Utils.findRequiredViewAsType(source, R.id.et_tixian_real_full_name, "field 'et_tixian_real_full_name'", EditText.class);
    target.et_tixian_account = Utils.findRequiredViewAsType(source, R.id.et_tixian_account, "field 'et_tixian_account'", EditText.class);
    target.tv_bind_alipay = Utils.findRequiredViewAsType(source, R.id.tv_bind_alipay, "field 'tv_bind_alipay'", TextView.class);
  }

  @Override
  public void unbind() {
    BindTiXianActivity target = this.target;
    // A second unbind() throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_center_title = null;
    target.iv_left = null;
    target.et_tixian_real_full_name = null;
    target.et_tixian_account = null;
    target.tv_bind_alipay = null;
  }
}
