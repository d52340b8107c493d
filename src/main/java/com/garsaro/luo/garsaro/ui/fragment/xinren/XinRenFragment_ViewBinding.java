/*
 * Binds the fragment's grid RecyclerView from the inflated layout and clears that field again on
 * unbind.
 */
package com.garsaro.luo.garsaro.ui.fragment.xinren;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsaro.luo.R;

public class XinRenFragment_ViewBinding implements Unbinder {
  private XinRenFragment target;

  public XinRenFragment_ViewBinding(XinRenFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no rv_xinren view of type RecyclerView.
    target.rv_xinren = Utils.findRequiredViewAsType(source, R.id.rv_xinren, "field 'rv_xinren'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    XinRenFragment target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_xinren = null;
  }
}
