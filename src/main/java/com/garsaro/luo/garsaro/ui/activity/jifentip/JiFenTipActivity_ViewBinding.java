/*
 * Looks up the toolbar title TextView and left ImageView of a JiFenTipActivity by id and assigns
 * them to its fields. unbind() later nulls both fields. A missing or wrongly typed view makes
 * Utils.findRequiredViewAsType fail in the constructor, so a layout change must keep both ids.
 */
package com.garsaro.luo.garsaro.ui.activity.jifentip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsaro.luo.R;

public class JiFenTipActivity_ViewBinding implements Unbinder {
  private JiFenTipActivity target;

  public JiFenTipActivity_ViewBinding(JiFenTipActivity target) {
    // With no root view given, the window's decor view is searched, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public JiFenTipActivity_ViewBinding(JiFenTipActivity target, View source) {
    this.target = target;

    target.toolbar_center_title = Utils.findRequiredViewAsType(source, R.id.toolbar_center_title, "field 'toolbar_center_title'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
  }

  @Override
  public void unbind() {
    JiFenTipActivity target = this.target;
    // Clearing the target first means a second unbind() call always throws instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_center_title = null;
    target.iv_left = null;
  }
}
