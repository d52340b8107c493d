/*
 * Logs at error level under one tag, only in xUtils debug mode; a null message prints as null.
 */
package com.garsaro.luo.util;

import android.util.Log;

import org.xutils.x;

/**
 * 日志工具，仅在调试模式下输出
 */
public class L {

    private static final String TAG = "Luo";

    public static void e(String msg) {
        if (x.isDebug()) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
