/*
 * Assigns HowToUpWallActivity's title TextView and back ImageView from a view tree by id, and
 * clears both on unbind. The single-argument constructor delegates to the two-argument one,
 * passing the window's decor view as the root.
 */
package com.garsaro.luo.garsaro.ui.activity.howtoupwall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsaro.luo.R;

public class HowToUpWallActivity_ViewBinding implements Unbinder {
    private HowToUpWallActivity target;

    public HowToUpWallActivity_ViewBinding(HowToUpWallActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Both lookups throw if their id is absent or the found view has a different type.
     */
    public HowToUpWallActivity_ViewBinding(HowToUpWallActivity target, View source) {
        this.target = target;

        target.toolbar_center_title = Utils.findRequiredViewAsType(source, R.id.toolbar_center_title, "field 'toolbar_center_title'", TextView.class);
        target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    }

    @Override
    public void unbind() {
        HowToUpWallActivity target = this.target;
        // Only one unbind is allowed per instance, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_center_title = null;
        target.iv_left = null;
    }
}
