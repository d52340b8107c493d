/*
 * Binds MineFragment's view fields to the views of an inflated layout and releases them again. The
 * constructor looks up each of the 19 ids inside source and stores the cast result in the matching
 * field of target. unbind nulls those same fields and forgets target. One instance covers a single
 * binding, so after unbind a second call fails instead of silently doing nothing.
 */
package com.garsaro.luo.garsaro.ui.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsaro.luo.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the bindings as cleared.
   */
  private MineFragment target;

  /**
   * Every lookup is required. A missing id or a view of another type makes findRequiredViewAsType
   * throw, and the quoted text such as field 'iv_vip' names the field in that error, so a layout
   * change shows up at bind time.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.iv_user_header = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'iv_user_header'", ImageView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.tv_user_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_user_nick_name, "field 'tv_user_nick_name'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.iv_edit_user_info = Utils.findRequiredViewAsType(source, R.id.iv_edit_user_info, "field 'iv_edit_user_info'", ImageView.class);
    target.ll_my_guanzhu_who = Utils.findRequiredViewAsType(source, R.id.ll_my_guanzhu_who, "field 'll_my_guanzhu_who'", LinearLayout.class);
    target.tv_my_guanzhu_who_num = Utils.findRequiredViewAsType(source, R.id.tv_my_guanzhu_who_num, "field 'tv_my_guanzhu_who_num'", TextView.class);
    target.ll_who_guanzhu_me = Utils.findRequiredViewAsType(source, R.id.ll_who_guanzhu_me, "field 'll_who_guanzhu_me'", LinearLayout.class);
    target.tv_who_guanzhu_me_num = Utils.findRequiredViewAsType(source, R.id.tv_who_guanzhu_me_num, "field 'tv_who_guanzhu_me_num'", TextView.class);
    target.ll_viewed_me = Utils.findRequiredViewAsType(source, R.id.ll_viewed_me, "field 'll_viewed_me'", LinearLayout.class);
    target.tv_who_viewed_me_num = Utils.findRequiredViewAsType(source, R.id.tv_who_viewed_me_num, "field 'tv_who_viewed_me_num'", TextView.class);
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    target.tv_jiangli = Utils.findRequiredViewAsType(source, R.id.tv_jiangli, "field 'tv_jiangli'", TextView.class);
    target.tv_chongzhi = Utils.findRequiredViewAsType(source, R.id.tv_chongzhi, "field 'tv_chongzhi'", TextView.class);
    target.tv_yaoqing = Utils.findRequiredViewAsType(source, R.id.tv_yaoqing, "field 'tv_yaoqing'", TextView.class);
    target.tv_hongniang = Utils.findRequiredViewAsType(source, R.id.tv_hongniang, "field 'tv_hongniang'", TextView.class);
    target.tv_wentifankui = Utils.findRequiredViewAsType(source, R.id.tv_wentifankui, "field 'tv_wentifankui'", TextView.class);
    target.tv_online_help = Utils.findRequiredViewAsType(source, R.id.tv_online_help, "field 'tv_online_help'", TextView.class);
    target.tv_setting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tv_setting'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the views are still reached
    // through the local; a second unbind then finds null and throws.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets each of the 19 fields set in the constructor, so a field added there needs a matching
    // line here or the fragment keeps a reference into the old view tree.
    target.iv_user_header = null;
    target.iv_vip = null;
    target.tv_user_nick_name = null;
    target.tv_user_name = null;
    target.iv_edit_user_info = null;
    target.ll_my_guanzhu_who = null;
    target.tv_my_guanzhu_who_num = null;
    target.ll_who_guanzhu_me = null;
    target.tv_who_guanzhu_me_num = null;
    target.ll_viewed_me = null;
    target.tv_who_viewed_me_num = null;
    target.tv_vip = null;
    target.tv_jiangli = null;
    target.tv_chongzhi = null;
    target.tv_yaoqing = null;
    target.tv_hongniang = null;
    target.tv_wentifankui = null;
    target.tv_online_help = null;
    target.tv_setting = null;
  }
}
