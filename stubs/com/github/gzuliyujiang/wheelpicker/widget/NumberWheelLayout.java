// Stands in for the wheel-picker library (AndroidPicker, com.github.gzuliyujiang), which no registry serves here.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;

import com.github.gzuliyujiang.wheelpicker.contract.OnNumberSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of whole numbers from min to max by step.
 */
public class NumberWheelLayout extends OptionWheelLayout {
    private OnNumberSelectedListener onNumberSelectedListener;

    public NumberWheelLayout(Context context) {
        super(context);
    }

    public void setRange(int min, int max, int step) {
        List<Integer> numbers = new ArrayList<>();
        for (int i = min; i <= max; i += step) {
            numbers.add(i);
        }
        getWheelView().setData(numbers);
    }

    /**
     * A value that is not on the wheel leaves the selection where it is.
     */
    public void setDefaultValue(Object value) {
        int position = getWheelView().getData().indexOf(value);
        if (position >= 0) {
            getWheelView().setDefaultPosition(position);
        }
    }

    @Override
    protected void onWheelSelected(int position, Object item) {
        super.onWheelSelected(position, item);
        if (onNumberSelectedListener != null) {
            onNumberSelectedListener.onNumberSelected(position, (Number) item);
        }
    }

    public void setOnNumberSelectedListener(OnNumberSelectedListener onNumberSelectedListener) {
        this.onNumberSelectedListener = onNumberSelectedListener;
    }
}
