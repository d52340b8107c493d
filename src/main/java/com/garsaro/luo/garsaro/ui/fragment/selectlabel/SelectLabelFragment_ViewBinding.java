/*
 * Looks up the two RecyclerViews in the given view when constructed and writes them into the
 * fragment's fields, then nulls those fields on unbind so the fragment no longer holds the views.
 */
package com.garsaro.luo.garsaro.ui.fragment.selectlabel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsaro.luo.R;

/**
 * Binds the two label lists of SelectLabelFragment and clears them on unbind.
 */
public class SelectLabelFragment_ViewBinding implements Unbinder {
  private SelectLabelFragment target;

  public SelectLabelFragment_ViewBinding(SelectLabelFragment target, View source) {
    this.target = target;

    target.rv_label = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rv_label'", RecyclerView.class);
    target.rv_has_selected_label = Utils.findRequiredViewAsType(source, R.id.rv_has_selected_label, "field 'rv_has_selected_label'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectLabelFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_label = null;
    target.rv_has_selected_label = null;
  }
}
