// Stands in for Tencent VasSonic (com.tencent.sonic.sdk), which is not served: a session that caches nothing and,
// when its client is ready, hands the URL on to the client's WebView.
package com.tencent.sonic.sdk;

import android.util.Log;

public class SonicSession {
    private final String url;
    private final SonicRuntime runtime;
    private SonicSessionClient sessionClient;
    private boolean destroyed;

    SonicSession(String url, SonicRuntime runtime) {
        this.url = url;
        this.runtime = runtime;
    }

    public boolean bindClient(SonicSessionClient client) {
        if (sessionClient != null || destroyed) {
            return false;
        }
        sessionClient = client;
        client.bindSession(this);
        return true;
    }

    public SonicSessionClient getSessionClient() {
        return sessionClient;
    }

    void onClientReady() {
        if (!destroyed && sessionClient != null) {
            runtime.log("SonicSession", Log.INFO, "load " + url);
            sessionClient.loadUrl(url, null);
        }
    }

    public void destroy() {
        destroyed = true;
        sessionClient = null;
    }
}
