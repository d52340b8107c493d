// Stands in for the wheel-picker library (AndroidPicker, com.github.gzuliyujiang), which no registry serves here.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.contract.OnNumberPickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * Picks a whole number of a range; the items are Integers.
 */
public class NumberPicker extends BasePicker {
    private final NumberWheelLayout wheelLayout;
    private OnNumberPickedListener onNumberPickedListener;

    public NumberPicker(Activity activity) {
        super(activity);
        wheelLayout = new NumberWheelLayout(activity);
        setView(wheelLayout);
    }

    public void setRange(int min, int max, int step) {
        wheelLayout.setRange(min, max, step);
    }

    public void setDefaultValue(Object value) {
        wheelLayout.setDefaultValue(value);
    }

    public void setFormatter(WheelFormatter formatter) {
        getWheelView().setFormatter(formatter);
    }

    public void setOnNumberPickedListener(OnNumberPickedListener onNumberPickedListener) {
        this.onNumberPickedListener = onNumberPickedListener;
    }

    public NumberWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public WheelView getWheelView() {
        return wheelLayout.getWheelView();
    }

    @Override
    protected void onOk() {
        if (onNumberPickedListener != null) {
            onNumberPickedListener.onNumberPicked(getWheelView().getCurrentPosition(), (Number) getWheelView().getCurrentItem());
        }
    }
}
