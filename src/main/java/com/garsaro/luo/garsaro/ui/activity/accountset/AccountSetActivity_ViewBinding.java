/*
 * Binds AccountSetActivity's six view fields to the views with matching ids under a root view, and
 * nulls all six on unbind, which can be called only once.
 */
package com.garsaro.luo.garsaro.ui.activity.accountset;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsaro.luo.R;

public class AccountSetActivity_ViewBinding implements Unbinder {
  private AccountSetActivity target;

  public AccountSetActivity_ViewBinding(AccountSetActivity target) {
    // Defaults the lookup root to the window's decor view, which requires the activity's layout to
    // be set first.
    this(target, target.getWindow().getDecorView());
  }

  public AccountSetActivity_ViewBinding(AccountSetActivity target, View source) {
    this.target = target;

    target.toolbar_center_title = Utils.findRequiredViewAsType(source, R.id.toolbar_center_title, "field 'toolbar_center_title'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    // Every id listed here, tv_right included, must exist in the activity's layout with the given
    // view type, or construction fails.
    target.ll_clear_cache = Utils.findRequiredViewAsType(source, R.id.ll_clear_cache, "field 'll_clear_cache'", LinearLayout.class);
    target.tv_clear_cache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'tv_clear_cache'", TextView.class);
    target.ll_cancel_account = Utils.findRequiredViewAsType(source, R.id.ll_cancel_account, "field 'll_cancel_account'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AccountSetActivity target = this.target;
    // Guards against a second unbind; the target reference is dropped before its fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_center_title = null;
    target.iv_left = null;
    target.tv_right = null;
    target.ll_clear_cache = null;
    target.tv_clear_cache = null;
    target.ll_cancel_account = null;
  }
}
