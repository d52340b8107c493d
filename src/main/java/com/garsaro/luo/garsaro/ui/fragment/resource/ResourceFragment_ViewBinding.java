/*
 * Binds ResourceFragment's ivLeft, toolbar_center_title and web_context from source, each lookup
 * required and type-checked so a missing or mismatched view throws at bind time. unbind nulls
 * those three fields and forgets target.
 */
package com.garsaro.luo.garsaro.ui.fragment.resource;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsaro.luo.R;

public class ResourceFragment_ViewBinding implements Unbinder {
  private ResourceFragment target;

  public ResourceFragment_ViewBinding(ResourceFragment target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.toolbar_center_title = Utils.findRequiredViewAsType(source, R.id.toolbar_center_title, "field 'toolbar_center_title'", TextView.class);
    target.web_context = Utils.findRequiredViewAsType(source, R.id.web_context, "field 'web_context'", WebView.class);
  }

  @Override
  public void unbind() {
    ResourceFragment target = this.target;
    // A null target means unbind already ran and the fields were already reset, so a repeat call
    // is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.toolbar_center_title = null;
    target.web_context = null;
  }
}
