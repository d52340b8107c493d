/*
 * Runtime passed to the Sonic engine when it is created; the engine's log calls go straight to
 * Android's Log with the same level, tag and message.
 */
package com.garsaro.luo.garsaro.ui.activity.browser;

import android.content.Context;
import android.util.Log;

import com.tencent.sonic.sdk.SonicRuntime;

/**
 * Sonic 运行时：引擎的日志交给系统 Log
 */
public class SonicRuntimeImpl extends SonicRuntime {

    public SonicRuntimeImpl(Context context) {
        super(context);
    }

    @Override
    public void log(String tag, int level, String message) {
        Log.println(level, tag, message);
    }
}
