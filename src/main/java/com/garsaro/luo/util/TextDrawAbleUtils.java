/*
 * Puts one drawable on a chosen side of a TextView and clears the other three sides.
 */
package com.garsaro.luo.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 给 TextView 设置一个图标（compound drawable）
 */
public class TextDrawAbleUtils {

    /**
     * @param position 图标位置：1 左，2 上，3 右，4 下
     */
    public static void setTextDrawable(Context context, int drawableRes, TextView textView, int position) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable != null) {
            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // intrinsic size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        // A position outside 1 to 4 clears all four sides.
        textView.setCompoundDrawables(position == 1 ? drawable : null, position == 2 ? drawable : null,
                position == 3 ? drawable : null, position == 4 ? drawable : null);
    }
}
