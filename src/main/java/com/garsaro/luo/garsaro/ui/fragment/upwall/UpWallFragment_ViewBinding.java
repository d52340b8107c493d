/*
 * Binds the refresh layout and the list of UpWallFragment to views found by ID under a root view,
 * and sets both fields back to null on unbind. Each lookup must find a view of the stated type, or
 * Utils.findRequiredViewAsType fails naming the field.
 */
package com.garsaro.luo.garsaro.ui.fragment.upwall;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsaro.luo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UpWallFragment_ViewBinding implements Unbinder {
  private UpWallFragment target;

  public UpWallFragment_ViewBinding(UpWallFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_up_wall = Utils.findRequiredViewAsType(source, R.id.rv_up_wall, "field 'rv_up_wall'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UpWallFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_up_wall = null;
  }
}
