package com.garsaro.luo.util;

import android.util.Log;

import com.garsaro.luo.base.s;

/**
 * 日志工具，仅在调试模式下输出
 */
public class L {

    private static final String TAG = "Luo";

    public static void e(String msg) {
        if (s.isDebug()) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
