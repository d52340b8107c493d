/*
 * Robolectric checks of the base page's state switching and progress dialog, driven through
 * LoginActivity. The first test moves one page from empty to error to content and checks which
 * child of the state wrapper is visible at each step. The second leaves a progress dialog on a
 * destroyed page, then checks that a new page's dialog is bound to the new page. contentRoot
 * climbs from a view inside the page to the wrapper's child, which is the node whose visibility
 * the state switch changes.
 */
package com.garsaro.luo.garsaro.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.ContextWrapper;
import android.view.View;
import android.widget.TextView;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseViewStateTest {

    @Test
    public void pageSwitchesBetweenContentEmptyAndError() {
        // setup() runs create, start and resume, so the state layout exists before any show call
        // is made.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View content = activity.findViewById(R.id.et_phone);
        TextView empty = activity.findViewById(R.id.tv_empty);

        activity.showDefaultEmpty("暂无用户");
        // The empty state switches at the TextView's parent, so that parent's visibility is
        // checked, not the TextView's own.
        assertEquals(View.VISIBLE, ((View) empty.getParent()).getVisibility());
        assertEquals("暂无用户", empty.getText().toString());
        // Content is checked at the wrapper's child, because the inner EditText keeps its own
        // visibility while the page is hidden.
        assertEquals(View.GONE, contentRoot(activity, content).getVisibility());

        // Robolectric's default network is connected: the error state is the error view, not the no-net one.
        activity.showDefaultError(v -> { });
        View error = (View) activity.findViewById(R.id.tv_error).getParent();
        // Showing the error view hides the empty view, so only one state is visible at a time.
        assertEquals(View.GONE, ((View) empty.getParent()).getVisibility());
        assertEquals(View.VISIBLE, error.getVisibility());

        activity.showDefaultContent();
        assertEquals(View.VISIBLE, contentRoot(activity, content).getVisibility());
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void progressDialogLeftByAFinishedPageIsNotShownAgain() {
        ActivityController<LoginActivity> first = Robolectric.buildActivity(LoginActivity.class).setup();
        first.get().showProgressDialog("");
        // The first page is destroyed without hideProgressDialog, so its dialog is left behind.
        first.pause().stop().destroy();
        LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
        second.showProgressDialog("");
        // The dialog's context wraps an activity; a base context equal to the second page shows
        // the dialog was built for that page and not carried over from the first.
        assertSame(second, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
        second.hideProgressDialog();
    }

    /** The page's own layout root: the wrapper's first child. */
    private static View contentRoot(LoginActivity activity, View inside) {
        View v = inside;
        // The input view must sit somewhere below a StateLayoutManager; the loop stops at the
        // ancestor whose parent is that wrapper.
        while (!(v.getParent() instanceof com.garsaro.luo.garsaro.manager.StateLayoutManager)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
