/*
 * Finds the eight views used by MyLabelActivity by id: toolbar title, back icon, right text,
 * selected-label list, count text, tab strip, pager and save text. It assigns each to the matching
 * field, and unbind() later nulls all eight. Utils.findRequiredViewAsType fails when an id is
 * missing or the view has a different class, so layout edits must keep these ids and types.
 */
package com.garsaro.luo.garsaro.ui.activity.label;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garsaro.luo.R;

public class MyLabelActivity_ViewBinding implements Unbinder {
  private MyLabelActivity target;

  public MyLabelActivity_ViewBinding(MyLabelActivity target) {
    // Searches from the window decor view, so the activity's content view has to be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyLabelActivity_ViewBinding(MyLabelActivity target, View source) {
    this.target = target;

    target.toolbar_center_title = Utils.findRequiredViewAsType(source, R.id.toolbar_center_title, "field 'toolbar_center_title'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.rv_my_select_label = Utils.findRequiredViewAsType(source, R.id.rv_my_select_label, "field 'rv_my_select_label'", RecyclerView.class);
    target.tv_select_label_num = Utils.findRequiredViewAsType(source, R.id.tv_select_label_num, "field 'tv_select_label_num'", TextView.class);
    target.tb_label_title = Utils.findRequiredViewAsType(source, R.id.tb_label_title, "field 'tb_label_title'", TabLayout.class);
    target.vp_label_content = Utils.findRequiredViewAsType(source, R.id.vp_label_content, "field 'vp_label_content'", ViewPager2.class);
    target.tv_to_save = Utils.findRequiredViewAsType(source, R.id.tv_to_save, "field 'tv_to_save'", TextView.class);
  }

  @Override
  public void unbind() {
    MyLabelActivity target = this.target;
    // The target is nulled before the fields, so any later unbind() always throws this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_center_title = null;
    target.iv_left = null;
    target.tv_right = null;
    target.rv_my_select_label = null;
    target.tv_select_label_num = null;
    target.tb_label_title = null;
    target.vp_label_content = null;
    target.tv_to_save = null;
  }
}
