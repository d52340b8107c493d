// Stands in for XPopup (com.lxj.xpopup), which is not served: a spinner with a message, as a plain Dialog.
package com.lxj.xpopup.impl;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

public class LoadingPopupView extends BasePopupView {
    /**
     * Fixed at construction; unlike XPopup's LoadingPopupView, this stub has no setTitle to change
     * the text while shown.
     */
    private final CharSequence title;

    public LoadingPopupView(Context context, CharSequence title, boolean dismissOnBackPressed, boolean dismissOnTouchOutside) {
        super(context, dismissOnBackPressed, dismissOnTouchOutside);
        this.title = title;
    }

    @Override
    protected Dialog createDialog() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(title);
        box.addView(text);
        dialog.setContentView(box);
        return dialog;
    }
}
