/*
 * Finds the title, back icon, right toolbar text, content EditText and image RecyclerView by id.
 * The search root is the given source view or, from the one-argument constructor, the window's
 * decor view. The activity reads these fields in initViewsAndEvents and publish, so binding must
 * finish before either runs. After unbind they are all null.
 */
package com.garsaro.luo.garsaro.ui.activity.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsaro.luo.R;

/**
 * Binds the view fields of PublishActivity and clears them on unbind.
 */
public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  public PublishActivity_ViewBinding(PublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong class makes this constructor throw, so layout ids and field types must
   * match.
   */
  public PublishActivity_ViewBinding(PublishActivity target, View source) {
    this.target = target;

    target.toolbar_center_title = Utils.findRequiredViewAsType(source, R.id.toolbar_center_title, "field 'toolbar_center_title'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.rv_publish = Utils.findRequiredViewAsType(source, R.id.rv_publish, "field 'rv_publish'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PublishActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_center_title = null;
    target.iv_left = null;
    target.tv_right = null;
    target.et_content = null;
    target.rv_publish = null;
  }
}
