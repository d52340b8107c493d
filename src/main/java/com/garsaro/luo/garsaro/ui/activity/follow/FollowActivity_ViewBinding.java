/*
 * Looks up FollowActivity's title text, back icon, SmartRefreshLayout and follow-list RecyclerView
 * by id in a view tree, assigns them into the activity's fields, and sets those fields back to
 * null on unbind. The one-argument constructor searches the window's decor view. Each binding
 * instance can be unbound only once.
 */
package com.garsaro.luo.garsaro.ui.activity.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsaro.luo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FollowActivity_ViewBinding implements Unbinder {
  private FollowActivity target;

  /**
   * The decor view is only a usable search root once the activity's content view has been set.
   * Otherwise the required lookups below fail.
   */
  public FollowActivity_ViewBinding(FollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FollowActivity_ViewBinding(FollowActivity target, View source) {
    this.target = target;

    target.toolbar_center_title = Utils.findRequiredViewAsType(source, R.id.toolbar_center_title, "field 'toolbar_center_title'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_follow = Utils.findRequiredViewAsType(source, R.id.rv_follow, "field 'rv_follow'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FollowActivity target = this.target;
    // target doubles as the bound flag: the first unbind nulls it, so a second call throws instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_center_title = null;
    target.iv_left = null;
    target.refreshLayout = null;
    target.rv_follow = null;
  }
}
