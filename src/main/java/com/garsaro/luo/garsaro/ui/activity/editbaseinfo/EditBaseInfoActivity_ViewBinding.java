/*
 * Butter Knife view binding for EditBaseInfoActivity. It looks up each of the activity's view
 * fields by resource id under a root view, checks it against the expected widget type and assigns
 * it directly to the activity's package-visible field. unbind() later nulls those same fields and
 * drops the activity reference. The binding must be built after the activity's layout is inflated,
 * and unbind() may be called only once.
 */
package com.garsaro.luo.garsaro.ui.activity.editbaseinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsaro.luo.R;

public class EditBaseInfoActivity_ViewBinding implements Unbinder {
  private EditBaseInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup below fails.
   */
  public EditBaseInfoActivity_ViewBinding(EditBaseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditBaseInfoActivity_ViewBinding(EditBaseInfoActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call fails with an error naming the quoted field if the id is
    // absent from source or the view is not the given class. A broken layout therefore surfaces
    // here rather than as a later NullPointerException.
    target.toolbar_center_title = Utils.findRequiredViewAsType(source, R.id.toolbar_center_title, "field 'toolbar_center_title'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_et_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_et_nick_name, "field 'tv_et_nick_name'", TextView.class);
    target.tv_et_wx = Utils.findRequiredViewAsType(source, R.id.tv_et_wx, "field 'tv_et_wx'", TextView.class);
    target.tv_birth_day = Utils.findRequiredViewAsType(source, R.id.tv_birth_day, "field 'tv_birth_day'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_zuji_address = Utils.findRequiredViewAsType(source, R.id.tv_zuji_address, "field 'tv_zuji_address'", TextView.class);
    target.tv_xueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tv_xueli'", TextView.class);
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
    target.tv_work = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tv_work'", TextView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.tv_to_save = Utils.findRequiredViewAsType(source, R.id.tv_to_save, "field 'tv_to_save'", TextView.class);
  }

  @Override
  public void unbind() {
    EditBaseInfoActivity target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer keeps the activity reachable.
    this.target = null;

    target.toolbar_center_title = null;
    target.iv_left = null;
    target.tv_right = null;
    target.tv_et_nick_name = null;
    target.tv_et_wx = null;
    target.tv_birth_day = null;
    target.tv_sex = null;
    target.tv_height = null;
    target.tv_weight = null;
    target.tv_address = null;
    target.tv_zuji_address = null;
    target.tv_xueli = null;
    target.tv_school = null;
    target.tv_work = null;
    target.tv_income = null;
    target.tv_to_save = null;
  }
}
