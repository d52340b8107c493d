/*
 * Finds the square screen's toolbar title, back icon, right-hand text, refresh layout and user
 * list, and assigns each to the matching SquareActivity field. Each id must resolve to a view of
 * the stated type under the root, or binding fails. unbind nulls those five fields and may run
 * only once.
 */
package com.garsaro.luo.garsaro.ui.activity.square;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsaro.luo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SquareActivity_ViewBinding implements Unbinder {
  private SquareActivity target;

  public SquareActivity_ViewBinding(SquareActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SquareActivity_ViewBinding(SquareActivity target, View source) {
    this.target = target;

    target.toolbar_center_title = Utils.findRequiredViewAsType(source, R.id.toolbar_center_title, "field 'toolbar_center_title'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_square = Utils.findRequiredViewAsType(source, R.id.rv_square, "field 'rv_square'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SquareActivity target = this.target;
    // Guards against a second unbind, since the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_center_title = null;
    target.iv_left = null;
    target.tv_right = null;
    // After this the activity's refreshLayout and rv_square are null, so later query callbacks
    // that use them would find no views.
    target.refreshLayout = null;
    target.rv_square = null;
  }
}
