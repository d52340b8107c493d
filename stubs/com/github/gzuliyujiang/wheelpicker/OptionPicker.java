// Stands in for the wheel-picker library (AndroidPicker, com.github.gzuliyujiang), which no registry serves here.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Arrays;

/**
 * Picks one item of a list.
 */
public class OptionPicker extends BasePicker {
    private final OptionWheelLayout wheelLayout;
    private OnOptionPickedListener onOptionPickedListener;

    public OptionPicker(Activity activity) {
        super(activity);
        wheelLayout = new OptionWheelLayout(activity);
        setView(wheelLayout);
    }

    public void setData(Object... data) {
        getWheelView().setData(Arrays.asList(data));
    }

    public void setDefaultPosition(int position) {
        getWheelView().setDefaultPosition(position);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener onOptionPickedListener) {
        this.onOptionPickedListener = onOptionPickedListener;
    }

    public OptionWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public WheelView getWheelView() {
        return wheelLayout.getWheelView();
    }

    @Override
    protected void onOk() {
        if (onOptionPickedListener != null) {
            onOptionPickedListener.onOptionPicked(getWheelView().getCurrentPosition(), getWheelView().getCurrentItem());
        }
    }
}
