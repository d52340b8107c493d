// Stands in for the wheel-picker library (AndroidPicker, com.github.gzuliyujiang), which no registry serves here.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year, month and day wheels; the day wheel follows the days of the chosen month.
 */
public class DateWheelLayout extends LinearLayout {
    private final WheelView yearWheelView;
    private final WheelView monthWheelView;
    private final WheelView dayWheelView;
    private boolean resetWhenLinkage = true;

    public DateWheelLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        yearWheelView = addWheel(context, "年");
        monthWheelView = addWheel(context, "月");
        dayWheelView = addWheel(context, "日");
        monthWheelView.setData(numbers(1, 12));
        yearWheelView.setOnValueChangedListener((picker, oldVal, newVal) -> refreshDays(resetWhenLinkage));
        monthWheelView.setOnValueChangedListener((picker, oldVal, newVal) -> refreshDays(resetWhenLinkage));
    }

    private WheelView addWheel(Context context, String unit) {
        WheelView wheelView = new WheelView(context);
        wheelView.setFormatter((WheelFormatter) item -> item + unit);
        addView(wheelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return wheelView;
    }

    private static List<Integer> numbers(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    public void setYearRange(int startYear, int endYear) {
        yearWheelView.setData(numbers(startYear, endYear));
        refreshDays(false);
    }

    /**
     * A date outside the wheels is clamped to their ends.
     */
    public void setDefaultValue(int year, int month, int day) {
        yearWheelView.setDefaultPosition(year - (Integer) yearWheelView.getData().get(0));
        monthWheelView.setDefaultPosition(month - 1);
        refreshDays(false);
        dayWheelView.setDefaultPosition(day - 1);
    }

    /**
     * false keeps the chosen day (cut to the month's last day) when the year or month changes.
     */
    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    private void refreshDays(boolean reset) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(getSelectedYear(), getSelectedMonth() - 1, 1);
        int position = reset ? 0 : dayWheelView.getCurrentPosition();
        dayWheelView.setData(numbers(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        dayWheelView.setDefaultPosition(position);
    }

    public int getSelectedYear() {
        return (Integer) yearWheelView.getCurrentItem();
    }

    public int getSelectedMonth() {
        return (Integer) monthWheelView.getCurrentItem();
    }

    public int getSelectedDay() {
        return (Integer) dayWheelView.getCurrentItem();
    }
}
