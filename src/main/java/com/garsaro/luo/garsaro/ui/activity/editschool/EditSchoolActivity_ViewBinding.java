/*
 * Fills the activity's view fields by looking up ids under a root view, and nulls them again on
 * unbind. The one-argument constructor passes the window's decor view to the two-argument one,
 * which does the typed lookups. Each instance may be unbound only once. Ids and field names here
 * must match the @BindView fields of EditSchoolActivity, or binding fails at runtime.
 */
package com.garsaro.luo.garsaro.ui.activity.editschool;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsaro.luo.R;

/**
 * Binds the five view fields of EditSchoolActivity and clears them on unbind.
 */
public class EditSchoolActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private EditSchoolActivity target;

  /**
   * Uses the window's decor view, so the content view must already be set.
   */
  public EditSchoolActivity_ViewBinding(EditSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has another type.
   */
  public EditSchoolActivity_ViewBinding(EditSchoolActivity target, View source) {
    this.target = target;

    // Lookups run in order, so the first failing id stops binding and leaves the later fields of
    // the activity unset.
    target.toolbar_center_title = Utils.findRequiredViewAsType(source, R.id.toolbar_center_title, "field 'toolbar_center_title'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.et_school = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'et_school'", EditText.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
  }

  /**
   * Throws on a second call, because target is nulled first.
   */
  @Override
  public void unbind() {
    EditSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_center_title = null;
    target.iv_left = null;
    target.tv_right = null;
    target.et_school = null;
    target.tv_sure = null;
  }
}
