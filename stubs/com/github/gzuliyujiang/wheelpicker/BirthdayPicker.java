// Stands in for the wheel-picker library (AndroidPicker, com.github.gzuliyujiang), which no registry serves here.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

import java.util.Calendar;

/**
 * Picks a birthday within the last hundred years; months and days count from 1.
 */
public class BirthdayPicker extends BasePicker {
    private final DateWheelLayout wheelLayout;
    private OnDatePickedListener onDatePickedListener;

    public BirthdayPicker(Activity activity) {
        super(activity);
        wheelLayout = new DateWheelLayout(activity);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        wheelLayout.setYearRange(thisYear - 100, thisYear);
        setView(wheelLayout);
    }

    public void setDefaultValue(int year, int month, int day) {
        wheelLayout.setDefaultValue(year, month, day);
    }

    public void setOnDatePickedListener(OnDatePickedListener onDatePickedListener) {
        this.onDatePickedListener = onDatePickedListener;
    }

    public DateWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    @Override
    protected void onOk() {
        if (onDatePickedListener != null) {
            onDatePickedListener.onDatePicked(wheelLayout.getSelectedYear(), wheelLayout.getSelectedMonth(), wheelLayout.getSelectedDay());
        }
    }
}
