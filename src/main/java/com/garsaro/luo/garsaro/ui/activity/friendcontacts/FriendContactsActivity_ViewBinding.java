/*
 * Finds the title text, back icon, TabLayout and ViewPager2 of FriendContactsActivity by id and
 * stores them in its fields; unbind sets those fields back to null. The one-argument constructor
 * searches the activity window's decor view, so binding has to happen after the content view
 * exists.
 */
package com.garsaro.luo.garsaro.ui.activity.friendcontacts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsaro.luo.R;

public class FriendContactsActivity_ViewBinding implements Unbinder {
  private FriendContactsActivity target;

  public FriendContactsActivity_ViewBinding(FriendContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup checks both presence and type. A missing id or a view of another class fails here
   * rather than later in initViewsAndEvents.
   */
  public FriendContactsActivity_ViewBinding(FriendContactsActivity target, View source) {
    this.target = target;

    target.toolbar_center_title = Utils.findRequiredViewAsType(source, R.id.toolbar_center_title, "field 'toolbar_center_title'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.tb_friend_contacts_title = Utils.findRequiredViewAsType(source, R.id.tb_friend_contacts_title, "field 'tb_friend_contacts_title'", TabLayout.class);
    target.vp_friend_contacts = Utils.findRequiredViewAsType(source, R.id.vp_friend_contacts, "field 'vp_friend_contacts'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    FriendContactsActivity target = this.target;
    // After the first unbind target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_center_title = null;
    target.iv_left = null;
    target.tb_friend_contacts_title = null;
    target.vp_friend_contacts = null;
  }
}
