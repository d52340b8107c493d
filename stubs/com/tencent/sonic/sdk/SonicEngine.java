// Stands in for Tencent VasSonic (com.tencent.sonic.sdk), which is not served: the one engine that makes sessions.
package com.tencent.sonic.sdk;

import android.text.TextUtils;
import android.util.Log;

public class SonicEngine {
    private static SonicEngine instance;
    private final SonicRuntime runtime;

    private SonicEngine(SonicRuntime runtime) {
        this.runtime = runtime;
    }

    public static synchronized boolean isGetInstanceAllowed() {
        return instance != null;
    }

    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (instance == null) {
            instance = new SonicEngine(runtime);
        }
        return instance;
    }

    public static synchronized SonicEngine getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SonicEngine::createInstance() needs to be called before SonicEngine::getInstance()!");
        }
        return instance;
    }

    /** A session for url, or null for an empty url. */
    public SonicSession createSession(String url, SonicSessionConfig sessionConfig) {
        if (TextUtils.isEmpty(url)) {
            runtime.log("SonicEngine", Log.ERROR, "createSession fail: empty url");
            return null;
        }
        // sessionConfig is ignored and each call makes a new session; VasSonic gives null while a
        // session for the same URL is running.
        return new SonicSession(url, runtime);
    }
}
