/*
 * Binds five InviteActivity fields (title, back icon, code text, invited-count text and the code
 * row) to views found by id, and clears them on unbind. By default the search root is the window's
 * decor view, so the activity layout has to be set first.
 */
package com.garsaro.luo.garsaro.ui.activity.invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsaro.luo.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  public InviteActivity_ViewBinding(InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or mismatched class makes construction throw, so layout ids and field types
   * must agree.
   */
  public InviteActivity_ViewBinding(InviteActivity target, View source) {
    this.target = target;

    target.toolbar_center_title = Utils.findRequiredViewAsType(source, R.id.toolbar_center_title, "field 'toolbar_center_title'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.tv_invite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tv_invite'", TextView.class);
    target.tv_my_invited_num = Utils.findRequiredViewAsType(source, R.id.tv_my_invited_num, "field 'tv_my_invited_num'", TextView.class);
    target.rl_invite_code = Utils.findRequiredViewAsType(source, R.id.rl_invite_code, "field 'rl_invite_code'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_center_title = null;
    target.iv_left = null;
    target.tv_invite = null;
    target.tv_my_invited_num = null;
    target.rl_invite_code = null;
  }
}
