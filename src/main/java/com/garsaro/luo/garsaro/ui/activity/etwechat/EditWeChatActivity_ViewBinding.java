/*
 * Fills the activity's view fields by looking up ids under a root view, and nulls them again on
 * unbind. The one-argument constructor passes the window's decor view to the two-argument one,
 * which does the typed lookups. Each instance may be unbound only once. Ids and field names here
 * must match the @BindView fields of EditWeChatActivity, or binding fails at runtime.
 */
package com.garsaro.luo.garsaro.ui.activity.etwechat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsaro.luo.R;

/**
 * Binds the five view fields of EditWeChatActivity and clears them on unbind.
 */
public class EditWeChatActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private EditWeChatActivity target;

  /**
   * Uses the window's decor view, so the content view must already be set.
   */
  public EditWeChatActivity_ViewBinding(EditWeChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has another type.
   */
  public EditWeChatActivity_ViewBinding(EditWeChatActivity target, View source) {
    this.target = target;

    // Lookups run in order, so the first failing id stops binding and leaves the later fields of
    // the activity unset.
    target.toolbar_center_title = Utils.findRequiredViewAsType(source, R.id.toolbar_center_title, "field 'toolbar_center_title'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.et_we_chat = Utils.findRequiredViewAsType(source, R.id.et_we_chat, "field 'et_we_chat'", EditText.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
  }

  /**
   * Throws on a second call, because target is nulled first.
   */
  @Override
  public void unbind() {
    EditWeChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_center_title = null;
    target.iv_left = null;
    target.tv_right = null;
    target.et_we_chat = null;
    target.tv_sure = null;
  }
}
