/*
 * Binds the nine views of RegisterNextActivity into the activity's fields, among them the phone,
 * password and invite code views and the register button, and clears them on unbind. The
 * constructor and unbind handle the fields in the same order. Each required lookup throws when its
 * id is missing or the view has another type.
 */
package com.garsaro.luo.garsaro.ui.activity.registernext;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsaro.luo.R;

public class RegisterNextActivity_ViewBinding implements Unbinder {
  private RegisterNextActivity target;

  public RegisterNextActivity_ViewBinding(RegisterNextActivity target) {
    // With no source given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterNextActivity_ViewBinding(RegisterNextActivity target, View source) {
    this.target = target;

    target.toolbar_center_title = Utils.findRequiredViewAsType(source, R.id.toolbar_center_title, "field 'toolbar_center_title'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.my_toolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'my_toolbar'", Toolbar.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_psw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'et_psw'", EditText.class);
    // The cast target is TextView, which an EditText also satisfies.
    target.et_invite_code = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'et_invite_code'", TextView.class);
    target.iv_close_psw = Utils.findRequiredViewAsType(source, R.id.iv_close_psw, "field 'iv_close_psw'", ImageView.class);
    target.btn_register = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btn_register'", Button.class);
  }

  @Override
  public void unbind() {
    RegisterNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes any later unbind throw at the check above instead of touching the
    // fields again.
    this.target = null;

    target.toolbar_center_title = null;
    target.iv_left = null;
    target.my_toolbar = null;
    target.lin1 = null;
    target.et_phone = null;
    target.et_psw = null;
    target.et_invite_code = null;
    target.iv_close_psw = null;
    target.btn_register = null;
  }
}
