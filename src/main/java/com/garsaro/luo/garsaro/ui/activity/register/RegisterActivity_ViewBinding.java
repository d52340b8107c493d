/*
 * Binds the eleven views of RegisterActivity, from the toolbar title and left icon to the phone,
 * password, sex and invite code views. Each id is looked up in a source view and the result is
 * stored in the activity's field. unbind sets the same fields to null, so the activity no longer
 * holds the views. Each lookup throws if its id is absent or the view has another type.
 */
package com.garsaro.luo.garsaro.ui.activity.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsaro.luo.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The window's decor view is the default source, so the activity's content must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.toolbar_center_title = Utils.findRequiredViewAsType(source, R.id.toolbar_center_title, "field 'toolbar_center_title'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.my_toolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'my_toolbar'", Toolbar.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_psw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'et_psw'", EditText.class);
    target.tv_sex_women = Utils.findRequiredViewAsType(source, R.id.tv_sex_women, "field 'tv_sex_women'", TextView.class);
    target.tv_sex_man = Utils.findRequiredViewAsType(source, R.id.tv_sex_man, "field 'tv_sex_man'", TextView.class);
    // The invite code view is checked only as a TextView, so an EditText, which extends TextView,
    // also passes.
    target.et_invite_code = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'et_invite_code'", TextView.class);
    target.iv_close_psw = Utils.findRequiredViewAsType(source, R.id.iv_close_psw, "field 'iv_close_psw'", ImageView.class);
    target.ll_register = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'll_register'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Binding can be undone only once: calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_center_title = null;
    target.iv_left = null;
    target.my_toolbar = null;
    target.lin1 = null;
    target.et_phone = null;
    target.et_psw = null;
    target.tv_sex_women = null;
    target.tv_sex_man = null;
    target.et_invite_code = null;
    target.iv_close_psw = null;
    target.ll_register = null;
  }
}
