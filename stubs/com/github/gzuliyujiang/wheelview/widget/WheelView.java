// Stands in for the wheel-picker library (AndroidPicker, com.github.gzuliyujiang), which no registry serves here.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.widget.NumberPicker;

import androidx.annotation.StyleRes;

import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * One wheel: a NumberPicker whose values are the positions of a data list, shown through the formatter.
 */
public class WheelView extends NumberPicker {
    private List<?> data = new ArrayList<>();
    private WheelFormatter formatter;

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        refresh();
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        refresh();
    }

    public List<?> getData() {
        return data;
    }

    public void setFormatter(WheelFormatter formatter) {
        this.formatter = formatter;
        refresh();
    }

    /**
     * Out-of-range positions are clamped to the first or last item.
     */
    public void setDefaultPosition(int position) {
        setValue(position);
    }

    public int getCurrentPosition() {
        return getValue();
    }

    public Object getCurrentItem() {
        return data.isEmpty() ? null : data.get(getValue());
    }

    public String formatItem(int position) {
        return formatItem(data.get(position));
    }

    public String formatItem(Object item) {
        if (item == null) {
            return "";
        }
        return formatter != null ? formatter.formatItem(item) : item.toString();
    }

    /**
     * Takes android:textSize and android:textColor from the style (the wheel can restyle its text from API 29).
     */
    public void setStyle(@StyleRes int style) {
        // Below API 29 the style is read but nothing is applied, so the wheel keeps the platform
        // picker's text look; the library's own WheelView draws its text itself and takes the
        // style at any API level.
        TypedArray a = getContext().obtainStyledAttributes(style, new int[]{android.R.attr.textSize, android.R.attr.textColor});
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (a.hasValue(0)) {
                setTextSize(a.getDimension(0, 0));
            }
            if (a.hasValue(1)) {
                setTextColor(a.getColor(1, 0));
            }
        }
        a.recycle();
    }

    private void refresh() {
        int position = getValue();
        String[] texts = new String[Math.max(data.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < data.size(); i++) {
            texts[i] = formatItem(data.get(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setWrapSelectorWheel(false);
        setValue(position);
    }
}
