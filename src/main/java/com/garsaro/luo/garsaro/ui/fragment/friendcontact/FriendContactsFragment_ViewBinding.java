/*
 * Connects FriendContactsFragment's refresh layout and RecyclerView fields to the views with
 * matching ids in the inflated layout, and sets them back to null in unbind. Each lookup names its
 * field, and it fails when the view is missing or has another type.
 */
package com.garsaro.luo.garsaro.ui.fragment.friendcontact;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsaro.luo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FriendContactsFragment_ViewBinding implements Unbinder {
  private FriendContactsFragment target;

  @UiThread
  public FriendContactsFragment_ViewBinding(FriendContactsFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_friend_contacts = Utils.findRequiredViewAsType(source, R.id.rv_friend_contacts, "field 'rv_friend_contacts'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendContactsFragment target = this.target;
    // A binding can be cleared once; a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_friend_contacts = null;
  }
}
