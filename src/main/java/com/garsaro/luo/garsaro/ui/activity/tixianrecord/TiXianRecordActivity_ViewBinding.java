/*
 * Looks up each of TiXianRecordActivity's four view fields by id under a root view and stores it
 * on the activity. On unbind it sets them back to null and drops the reference to the activity.
 */
package com.garsaro.luo.garsaro.ui.activity.tixianrecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsaro.luo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TiXianRecordActivity_ViewBinding implements Unbinder {
  private TiXianRecordActivity target;

  public TiXianRecordActivity_ViewBinding(TiXianRecordActivity target) {
    // Without an explicit root, the lookup searches the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TiXianRecordActivity_ViewBinding(TiXianRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view has a different type.
    target.toolbar_center_title = Utils.findRequiredViewAsType(source, R.id.toolbar_center_title, "field 'toolbar_center_title'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_tixian = Utils.findRequiredViewAsType(source, R.id.rv_tixian, "field 'rv_tixian'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TiXianRecordActivity target = this.target;
    // Unbinding works only once; a second call throws because the target reference is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_center_title = null;
    target.iv_left = null;
    target.refreshLayout = null;
    target.rv_tixian = null;
  }
}
