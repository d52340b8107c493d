/*
 * Binds the fragment's three view fields to views looked up by ID under a root view, and clears
 * them again on unbind. Each lookup must find a view of the stated type;
 * Utils.findRequiredViewAsType fails with the quoted field name otherwise. After unbind the fields
 * are null, so fragment code must not touch them once the view is gone.
 */
package com.garsaro.luo.garsaro.ui.fragment.tuijian;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsaro.luo.R;

public class TuiJianFragment_ViewBinding implements Unbinder {
  private TuiJianFragment target;

  /**
   * Binding happens in the constructor, so the fields are set as soon as this object exists.
   */
  public TuiJianFragment_ViewBinding(TuiJianFragment target, View source) {
    this.target = target;

    target.rv_tuijian = Utils.findRequiredViewAsType(source, R.id.rv_tuijian, "field 'rv_tuijian'", RecyclerView.class);
    target.et_user_id = Utils.findRequiredViewAsType(source, R.id.et_user_id, "field 'et_user_id'", EditText.class);
    target.btn_start_chat = Utils.findRequiredViewAsType(source, R.id.btn_start_chat, "field 'btn_start_chat'", Button.class);
  }

  @Override
  public void unbind() {
    TuiJianFragment target = this.target;
    // A binding works once: target is nulled before the fields are cleared, so a second unbind
    // throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_tuijian = null;
    target.et_user_id = null;
    target.btn_start_chat = null;
  }
}
