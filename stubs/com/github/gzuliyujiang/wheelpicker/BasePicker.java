// Stands in for the wheel-picker library (AndroidPicker, com.github.gzuliyujiang), which no registry serves here.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A picker dialog: a title, the wheels, "取消" and "确定"; 确定 hands the choice to onOk, both buttons close it.
 */
public abstract class BasePicker extends AlertDialog {
    protected final Activity activity;
    private final TextView titleView;

    protected BasePicker(Activity activity) {
        super(activity);
        this.activity = activity;
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, padding, padding, padding);
        titleView.setTextSize(16);
        setCustomTitle(titleView);
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> {
        });
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> onOk());
    }

    protected abstract void onOk();

    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
