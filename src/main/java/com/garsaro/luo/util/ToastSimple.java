/*
 * Shows toasts using the application context from xUtils, either as plain text or as a reusable
 * wrapper around a toast with a custom view.
 */
package com.garsaro.luo.util;

import android.view.View;
import android.widget.Toast;

import org.xutils.x;

/**
 * 全局Toast，无需传入Context
 */
public class ToastSimple {

    private final Toast toast;

    private ToastSimple(Toast toast) {
        this.toast = toast;
    }

    public static void show(String msg) {
        show(msg, 2.0);
    }

    public static void show(String msg, double seconds) {
        Toast.makeText(x.app(), msg, duration(seconds)).show();
    }

    public static ToastSimple makeText(int gravity, double seconds, View customView) {
        Toast toast = new Toast(x.app());
        toast.setGravity(gravity, 0, 0);
        toast.setDuration(duration(seconds));
        toast.setView(customView);
        return new ToastSimple(toast);
    }

    public void show() {
        toast.show();
    }

    private static int duration(double seconds) {
        // Only two lengths exist: more than 2 seconds is long, and 2 or less is short, so the
        // default show uses the short length.
        return seconds > 2 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
    }
}
