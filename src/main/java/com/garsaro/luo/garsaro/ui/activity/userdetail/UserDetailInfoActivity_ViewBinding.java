/*
 * Binds the view fields of a UserDetailInfoActivity to the views carrying the matching resource
 * ids, and releases them again on unbind. The constructor resolves every field at once with
 * Utils.findRequiredViewAsType, which finds the id under the source view and casts it to the given
 * class. If a view is missing or has another type, it throws, and the quoted field name appears in
 * that error. The target field is the only state: it is non-null while the bindings are live and
 * null after unbind. The constructor assignments and the unbind nulling must list the same fields
 * in step.
 */
package com.garsaro.luo.garsaro.ui.activity.userdetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsaro.luo.R;
import com.youth.banner.Banner;

public class UserDetailInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind; a null value is what makes a second unbind
   * call fail.
   */
  private UserDetailInfoActivity target;

  /**
   * Searches from the window's decor view, so any id in the activity's content view can be found;
   * it must run after the content view is set, or every lookup fails.
   */
  public UserDetailInfoActivity_ViewBinding(UserDetailInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned top to bottom. The first missing or mistyped view throws, and the fields
   * assigned before it are left set.
   */
  public UserDetailInfoActivity_ViewBinding(UserDetailInfoActivity target, View source) {
    this.target = target;

    // The first fields cover the toolbar title, the left icon and the scroll container that holds
    // the sections below.
    target.toolbar_center_title = Utils.findRequiredViewAsType(source, R.id.toolbar_center_title, "field 'toolbar_center_title'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.nested_scroll_view = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nested_scroll_view'", NestedScrollView.class);
    target.ll_handle_user = Utils.findRequiredViewAsType(source, R.id.ll_handle_user, "field 'll_handle_user'", LinearLayout.class);
    target.tv_edit_user_pic = Utils.findRequiredViewAsType(source, R.id.tv_edit_user_pic, "field 'tv_edit_user_pic'", TextView.class);
    target.iv_banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'iv_banner'", ImageView.class);
    // banner_user_pic is typed as the youth Banner class, so the layout element with this id must
    // be that widget, not a plain ImageView.
    target.banner_user_pic = Utils.findRequiredViewAsType(source, R.id.banner_user_pic, "field 'banner_user_pic'", Banner.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    target.tv_follow_or_no = Utils.findRequiredViewAsType(source, R.id.tv_follow_or_no, "field 'tv_follow_or_no'", TextView.class);
    target.tv_edit_base_info = Utils.findRequiredViewAsType(source, R.id.tv_edit_base_info, "field 'tv_edit_base_info'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_xingzuo = Utils.findRequiredViewAsType(source, R.id.tv_xingzuo, "field 'tv_xingzuo'", TextView.class);
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_zuji = Utils.findRequiredViewAsType(source, R.id.tv_zuji, "field 'tv_zuji'", TextView.class);
    target.tv_xueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tv_xueli'", TextView.class);
    target.tv_work = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tv_work'", TextView.class);
    target.tv_wechat_state = Utils.findRequiredViewAsType(source, R.id.tv_wechat_state, "field 'tv_wechat_state'", TextView.class);
    // ll_about_me is cast to CardView despite its ll_ prefix, so the layout element must be a
    // CardView or the type check throws.
    target.ll_about_me = Utils.findRequiredViewAsType(source, R.id.ll_about_me, "field 'll_about_me'", CardView.class);
    // From here through the expect_life group, each section binds four views in the same order: a
    // LinearLayout container, an edit TextView, a content TextView and a RecyclerView. A new
    // section needs all four here and in unbind.
    target.ll_self_desc = Utils.findRequiredViewAsType(source, R.id.ll_self_desc, "field 'll_self_desc'", LinearLayout.class);
    target.tv_edit_self_desc = Utils.findRequiredViewAsType(source, R.id.tv_edit_self_desc, "field 'tv_edit_self_desc'", TextView.class);
    target.tv_self_desc = Utils.findRequiredViewAsType(source, R.id.tv_self_desc, "field 'tv_self_desc'", TextView.class);
    target.rv_self_desc = Utils.findRequiredViewAsType(source, R.id.rv_self_desc, "field 'rv_self_desc'", RecyclerView.class);
    target.ll_family_bg = Utils.findRequiredViewAsType(source, R.id.ll_family_bg, "field 'll_family_bg'", LinearLayout.class);
    target.tv_edit_family_bg = Utils.findRequiredViewAsType(source, R.id.tv_edit_family_bg, "field 'tv_edit_family_bg'", TextView.class);
    target.tv_family_bg = Utils.findRequiredViewAsType(source, R.id.tv_family_bg, "field 'tv_family_bg'", TextView.class);
    target.rv_family_bg = Utils.findRequiredViewAsType(source, R.id.rv_family_bg, "field 'rv_family_bg'", RecyclerView.class);
    target.ll_hobby = Utils.findRequiredViewAsType(source, R.id.ll_hobby, "field 'll_hobby'", LinearLayout.class);
    target.tv_edit_hobby = Utils.findRequiredViewAsType(source, R.id.tv_edit_hobby, "field 'tv_edit_hobby'", TextView.class);
    target.tv_hobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tv_hobby'", TextView.class);
    target.rv_hobby = Utils.findRequiredViewAsType(source, R.id.rv_hobby, "field 'rv_hobby'", RecyclerView.class);
    target.ll_love_point = Utils.findRequiredViewAsType(source, R.id.ll_love_point, "field 'll_love_point'", LinearLayout.class);
    // The field, the resource id and the quoted name all use tv_edit_lobe_point. Renaming any one
    // of them means changing all three, plus the matching line in unbind.
    target.tv_edit_lobe_point = Utils.findRequiredViewAsType(source, R.id.tv_edit_lobe_point, "field 'tv_edit_lobe_point'", TextView.class);
    target.tv_love_point = Utils.findRequiredViewAsType(source, R.id.tv_love_point, "field 'tv_love_point'", TextView.class);
    target.rv_love_point = Utils.findRequiredViewAsType(source, R.id.rv_love_point, "field 'rv_love_point'", RecyclerView.class);
    target.ll_ideal_ta = Utils.findRequiredViewAsType(source, R.id.ll_ideal_ta, "field 'll_ideal_ta'", LinearLayout.class);
    target.tv_edit_ideal_ta = Utils.findRequiredViewAsType(source, R.id.tv_edit_ideal_ta, "field 'tv_edit_ideal_ta'", TextView.class);
    target.tv_ideal_ta = Utils.findRequiredViewAsType(source, R.id.tv_ideal_ta, "field 'tv_ideal_ta'", TextView.class);
    target.rv_ideal_ta = Utils.findRequiredViewAsType(source, R.id.rv_ideal_ta, "field 'rv_ideal_ta'", RecyclerView.class);
    target.ll_why_single = Utils.findRequiredViewAsType(source, R.id.ll_why_single, "field 'll_why_single'", LinearLayout.class);
    target.tv_edit_why_single = Utils.findRequiredViewAsType(source, R.id.tv_edit_why_single, "field 'tv_edit_why_single'", TextView.class);
    target.tv_why_single = Utils.findRequiredViewAsType(source, R.id.tv_why_single, "field 'tv_why_single'", TextView.class);
    target.rv_why_single = Utils.findRequiredViewAsType(source, R.id.rv_why_single, "field 'rv_why_single'", RecyclerView.class);
    target.ll_expect_life = Utils.findRequiredViewAsType(source, R.id.ll_expect_life, "field 'll_expect_life'", LinearLayout.class);
    target.tv_edit_expect_life = Utils.findRequiredViewAsType(source, R.id.tv_edit_expect_life, "field 'tv_edit_expect_life'", TextView.class);
    target.tv_expect_life = Utils.findRequiredViewAsType(source, R.id.tv_expect_life, "field 'tv_expect_life'", TextView.class);
    target.rv_expect_life = Utils.findRequiredViewAsType(source, R.id.rv_expect_life, "field 'rv_expect_life'", RecyclerView.class);
    // The two action buttons come last and are typed as Button, so their layout elements must be
    // Buttons or subclasses.
    target.btn_unlock_wx = Utils.findRequiredViewAsType(source, R.id.btn_unlock_wx, "field 'btn_unlock_wx'", Button.class);
    target.btn_to_know_ta = Utils.findRequiredViewAsType(source, R.id.btn_to_know_ta, "field 'btn_to_know_ta'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the views can still be
    // reached while this.target already reads null.
    UserDetailInfoActivity target = this.target;
    // Guards against a repeated unbind; the second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views so the view tree can be
    // collected. Activity code that touches these fields afterwards gets a NullPointerException.
    target.toolbar_center_title = null;
    target.iv_left = null;
    target.nested_scroll_view = null;
    target.ll_handle_user = null;
    target.tv_edit_user_pic = null;
    target.iv_banner = null;
    target.banner_user_pic = null;
    target.tv_nick_name = null;
    target.tv_follow_or_no = null;
    target.tv_edit_base_info = null;
    target.tv_age = null;
    target.tv_xingzuo = null;
    target.tv_height = null;
    target.tv_weight = null;
    target.tv_address = null;
    target.tv_zuji = null;
    target.tv_xueli = null;
    target.tv_work = null;
    target.tv_wechat_state = null;
    target.ll_about_me = null;
    target.ll_self_desc = null;
    target.tv_edit_self_desc = null;
    target.tv_self_desc = null;
    target.rv_self_desc = null;
    target.ll_family_bg = null;
    target.tv_edit_family_bg = null;
    target.tv_family_bg = null;
    target.rv_family_bg = null;
    target.ll_hobby = null;
    target.tv_edit_hobby = null;
    target.tv_hobby = null;
    target.rv_hobby = null;
    target.ll_love_point = null;
    target.tv_edit_lobe_point = null;
    target.tv_love_point = null;
    target.rv_love_point = null;
    target.ll_ideal_ta = null;
    target.tv_edit_ideal_ta = null;
    target.tv_ideal_ta = null;
    target.rv_ideal_ta = null;
    target.ll_why_single = null;
    target.tv_edit_why_single = null;
    target.tv_why_single = null;
    target.rv_why_single = null;
    target.ll_expect_life = null;
    target.tv_edit_expect_life = null;
    target.tv_expect_life = null;
    target.rv_expect_life = null;
    // This list ends with the same field as the constructor. A field bound there but missing here
    // would keep its view reachable after unbind.
    target.btn_unlock_wx = null;
    target.btn_to_know_ta = null;
  }
}
