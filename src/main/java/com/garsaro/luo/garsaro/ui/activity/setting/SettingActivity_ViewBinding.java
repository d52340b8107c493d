/*
 * Finds the settings screen's toolbar views, account, about-us and version rows, version label and
 * logout button, and stores each in the matching field of a SettingActivity. Each lookup needs a
 * view of that id and type under the given root, or binding fails. Binding happens in the
 * constructor; unbind later nulls the same eight fields once.
 */
package com.garsaro.luo.garsaro.ui.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsaro.luo.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the whole window's decor view, so the activity's content must already be set for
    // the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.toolbar_center_title = Utils.findRequiredViewAsType(source, R.id.toolbar_center_title, "field 'toolbar_center_title'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.ll_set_account = Utils.findRequiredViewAsType(source, R.id.ll_set_account, "field 'll_set_account'", LinearLayout.class);
    target.ll_set_about_us = Utils.findRequiredViewAsType(source, R.id.ll_set_about_us, "field 'll_set_about_us'", LinearLayout.class);
    target.tv_version_name = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tv_version_name'", TextView.class);
    target.ll_set_up_version = Utils.findRequiredViewAsType(source, R.id.ll_set_up_version, "field 'll_set_up_version'", LinearLayout.class);
    target.btn_logout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btn_logout'", Button.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so any later call hits the check above.
    this.target = null;

    target.toolbar_center_title = null;
    target.iv_left = null;
    target.tv_right = null;
    target.ll_set_account = null;
    target.ll_set_about_us = null;
    target.tv_version_name = null;
    target.ll_set_up_version = null;
    target.btn_logout = null;
  }
}
