// Stands in for XPopup (com.lxj.xpopup), which is not served: a popup shown as a plain android.app.Dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;

public abstract class BasePopupView {
    protected final Context context;
    private final boolean dismissOnBackPressed;
    private final boolean dismissOnTouchOutside;
    private Dialog dialog;

    protected BasePopupView(Context context, boolean dismissOnBackPressed, boolean dismissOnTouchOutside) {
        this.context = context;
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
    }

    public Context getContext() {
        return context;
    }

    /** Builds the dialog once, on the first show. */
    protected abstract Dialog createDialog();

    public BasePopupView show() {
        if (dialog == null) {
            dialog = createDialog();
            dialog.setCancelable(dismissOnBackPressed);
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
