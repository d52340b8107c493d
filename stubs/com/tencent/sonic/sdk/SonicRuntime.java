// Stands in for Tencent VasSonic (com.tencent.sonic.sdk), which is not served: the host app's side of the engine.
package com.tencent.sonic.sdk;

import android.content.Context;

public abstract class SonicRuntime {

    public SonicRuntime(Context context) {
    }

    /** The engine's log goes through the host app. */
    public abstract void log(String tag, int level, String message);
}
