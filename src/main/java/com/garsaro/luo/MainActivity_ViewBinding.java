/*
 * Binds the view fields of a MainActivity to the views with matching ids under a root view, and
 * clears those fields again on unbind. The one-argument constructor uses the activity's window
 * decor view as that root. Each lookup goes through Butterknife's Utils.findRequiredViewAsType,
 * which fails at bind time if a required view is absent or has the wrong type. unbind works once
 * only: it drops the stored target first, so a second call throws.
 */
package com.garsaro.luo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // The decor view is the top of the window's hierarchy, so every view in the activity's
        // layout can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // The quoted field name appears only in the error raised when the id is absent or the
        // view's type does not match.
        target.main_view_pager = Utils.findRequiredViewAsType(source, R.id.main_view_pager, "field 'main_view_pager'", ViewPager2.class);
        target.msg_total_unread = Utils.findRequiredViewAsType(source, R.id.msg_total_unread, "field 'msg_total_unread'", UnreadCountTextView.class);
        target.iv_tab0 = Utils.findRequiredViewAsType(source, R.id.iv_tab0, "field 'iv_tab0'", ImageView.class);
        target.tv_tab0 = Utils.findRequiredViewAsType(source, R.id.tv_tab0, "field 'tv_tab0'", TextView.class);
        target.ll_tab0 = Utils.findRequiredViewAsType(source, R.id.ll_tab0, "field 'll_tab0'", LinearLayout.class);
        target.iv_tab1 = Utils.findRequiredViewAsType(source, R.id.iv_tab1, "field 'iv_tab1'", ImageView.class);
        target.tv_tab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tv_tab1'", TextView.class);
        target.ll_tab1 = Utils.findRequiredViewAsType(source, R.id.ll_tab1, "field 'll_tab1'", LinearLayout.class);
        target.iv_tab2 = Utils.findRequiredViewAsType(source, R.id.iv_tab2, "field 'iv_tab2'", ImageView.class);
        target.tv_tab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tv_tab2'", TextView.class);
        // Tab 2's container is a RelativeLayout, unlike the LinearLayout containers of tabs 0, 1
        // and 3, so its field and type differ.
        target.rl_tab2 = Utils.findRequiredViewAsType(source, R.id.rl_tab2, "field 'rl_tab2'", RelativeLayout.class);
        target.iv_tab3 = Utils.findRequiredViewAsType(source, R.id.iv_tab3, "field 'iv_tab3'", ImageView.class);
        target.tv_tab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tv_tab3'", TextView.class);
        target.ll_tab3 = Utils.findRequiredViewAsType(source, R.id.ll_tab3, "field 'll_tab3'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields makes any later unbind hit the guard above
        // instead of re-nulling fields.
        this.target = null;

        target.main_view_pager = null;
        target.msg_total_unread = null;
        target.iv_tab0 = null;
        target.tv_tab0 = null;
        target.ll_tab0 = null;
        target.iv_tab1 = null;
        target.tv_tab1 = null;
        target.ll_tab1 = null;
        target.iv_tab2 = null;
        target.tv_tab2 = null;
        target.rl_tab2 = null;
        target.iv_tab3 = null;
        target.tv_tab3 = null;
        target.ll_tab3 = null;
    }
}
