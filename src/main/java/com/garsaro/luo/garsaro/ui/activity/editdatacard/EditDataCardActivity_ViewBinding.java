/*
 * Butter Knife view binding for EditDataCardActivity. It assigns the activity's toolbar views, a
 * text input, a counter label, a RecyclerView and a save label from a root view, each cast to its
 * declared type. unbind() reverses this by nulling each field and the stored activity.
 */
package com.garsaro.luo.garsaro.ui.activity.editdatacard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsaro.luo.R;

public class EditDataCardActivity_ViewBinding implements Unbinder {
  private EditDataCardActivity target;

  /**
   * Searches the decor view, so the activity's layout must be set before this runs.
   */
  public EditDataCardActivity_ViewBinding(EditDataCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditDataCardActivity_ViewBinding(EditDataCardActivity target, View source) {
    this.target = target;

    target.toolbar_center_title = Utils.findRequiredViewAsType(source, R.id.toolbar_center_title, "field 'toolbar_center_title'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_card_type_title = Utils.findRequiredViewAsType(source, R.id.tv_card_type_title, "field 'tv_card_type_title'", TextView.class);
    // Typed as EditText here, so a plain TextView with this id in the layout fails the
    // required-type check.
    target.et_data_card = Utils.findRequiredViewAsType(source, R.id.et_data_card, "field 'et_data_card'", EditText.class);
    target.tv_ed_card_text_mum = Utils.findRequiredViewAsType(source, R.id.tv_ed_card_text_mum, "field 'tv_ed_card_text_mum'", TextView.class);
    target.rv_data_card_pic = Utils.findRequiredViewAsType(source, R.id.rv_data_card_pic, "field 'rv_data_card_pic'", RecyclerView.class);
    target.tv_to_save = Utils.findRequiredViewAsType(source, R.id.tv_to_save, "field 'tv_to_save'", TextView.class);
  }

  @Override
  public void unbind() {
    EditDataCardActivity target = this.target;
    // Calling unbind() twice throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_center_title = null;
    target.iv_left = null;
    target.tv_right = null;
    target.tv_card_type_title = null;
    target.et_data_card = null;
    target.tv_ed_card_text_mum = null;
    target.rv_data_card_pic = null;
    target.tv_to_save = null;
  }
}
