/*
 * Assigns the eight LoginActivity views by id: phone and password inputs, register and
 * forgot-password texts, password toggle icon, login button, agreement checkbox and agreement
 * text. unbind() later nulls all of them. A missing id or a view of a different class makes
 * Utils.findRequiredViewAsType fail during construction.
 */
package com.garsaro.luo.garsaro.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsaro.luo.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_psw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'et_psw'", EditText.class);
    target.tv_register = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tv_register'", TextView.class);
    target.tv_forget_psw = Utils.findRequiredViewAsType(source, R.id.tv_forget_psw, "field 'tv_forget_psw'", TextView.class);
    target.iv_close_psw = Utils.findRequiredViewAsType(source, R.id.iv_close_psw, "field 'iv_close_psw'", ImageView.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
    target.ck_app_use_tip = Utils.findRequiredViewAsType(source, R.id.ck_app_use_tip, "field 'ck_app_use_tip'", CheckBox.class);
    target.tv_app_use_tip = Utils.findRequiredViewAsType(source, R.id.tv_app_use_tip, "field 'tv_app_use_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // The target reference is cleared before the fields, so a repeated unbind() always throws
    // rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_psw = null;
    target.tv_register = null;
    target.tv_forget_psw = null;
    target.iv_close_psw = null;
    target.btn_login = null;
    target.ck_app_use_tip = null;
    target.tv_app_use_tip = null;
  }
}
