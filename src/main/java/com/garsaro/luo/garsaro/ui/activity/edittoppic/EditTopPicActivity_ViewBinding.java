/*
 * Binds EditTopPicActivity's six view fields from a root view and clears them on unbind. The
 * one-argument constructor hands the window's decor view to the two-argument one, which does a
 * typed lookup for each field. unbind clears its own target reference first and then nulls every
 * field. Ids and field names must stay in step with the activity's @BindView fields, including the
 * RecyclerView used for the picture grid.
 */
package com.garsaro.luo.garsaro.ui.activity.edittoppic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsaro.luo.R;

/**
 * Binds the six view fields of EditTopPicActivity, including its picture list.
 */
public class EditTopPicActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private EditTopPicActivity target;

  /**
   * Searches the whole window, so call it only after the content view is set.
   */
  public EditTopPicActivity_ViewBinding(EditTopPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type throws, naming the field.
   */
  public EditTopPicActivity_ViewBinding(EditTopPicActivity target, View source) {
    this.target = target;

    // Lookups run in order, so a failure stops binding and leaves the later fields of the activity
    // unset.
    target.toolbar_center_title = Utils.findRequiredViewAsType(source, R.id.toolbar_center_title, "field 'toolbar_center_title'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_top_pic_tip = Utils.findRequiredViewAsType(source, R.id.tv_top_pic_tip, "field 'tv_top_pic_tip'", TextView.class);
    target.rv_top_pic = Utils.findRequiredViewAsType(source, R.id.rv_top_pic, "field 'rv_top_pic'", RecyclerView.class);
    target.tv_to_save = Utils.findRequiredViewAsType(source, R.id.tv_to_save, "field 'tv_to_save'", TextView.class);
  }

  /**
   * Throws if called twice, because target is cleared before the fields are nulled.
   */
  @Override
  public void unbind() {
    EditTopPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_center_title = null;
    target.iv_left = null;
    target.tv_right = null;
    target.tv_top_pic_tip = null;
    target.rv_top_pic = null;
    target.tv_to_save = null;
  }
}
