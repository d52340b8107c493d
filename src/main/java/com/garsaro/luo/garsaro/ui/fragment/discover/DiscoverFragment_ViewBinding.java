/*
 * Connects DiscoverFragment's four view fields to views in the inflated layout and clears them
 * again. The constructor finds each id in source and casts it, failing if a view is missing or has
 * another type. unbind nulls every field.
 */
package com.garsaro.luo.garsaro.ui.fragment.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsaro.luo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    target.tv_discover_title = Utils.findRequiredViewAsType(source, R.id.tv_discover_title, "field 'tv_discover_title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_dongtai = Utils.findRequiredViewAsType(source, R.id.rv_dongtai, "field 'rv_dongtai'", RecyclerView.class);
    target.iv_fabu = Utils.findRequiredViewAsType(source, R.id.iv_fabu, "field 'iv_fabu'", ImageView.class);
  }

  @Override
  public void unbind() {
    DiscoverFragment target = this.target;
    // Clearing target on the first call makes any second unbind throw rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_discover_title = null;
    target.refreshLayout = null;
    target.rv_dongtai = null;
    target.iv_fabu = null;
  }
}
