/*
 * Scales ViewPager2 pages about their centers according to their distance from the current page.
 */
package com.garsaro.luo.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * ViewPager2 画廊效果：当前页原大小，两侧的页按离中心的距离缩小
 */
public class ScaleInTransformer implements ViewPager2.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setPivotY(page.getHeight() / 2f);
        page.setPivotX(page.getWidth() / 2f);
        float scale;
        if (position < -1 || position > 1) {
            scale = MIN_SCALE;
        } else {
            // Scale is linear, from 1 at the center to 0.85 at one page away; position 0.5 gives
            // 0.925.
            scale = MIN_SCALE + (1 - Math.abs(position)) * (1 - MIN_SCALE);
        }
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
