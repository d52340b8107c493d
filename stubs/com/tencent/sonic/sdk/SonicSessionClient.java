// Stands in for Tencent VasSonic (com.tencent.sonic.sdk), which is not served: the app's WebView side of a session.
package com.tencent.sonic.sdk;

import android.os.Bundle;

public abstract class SonicSessionClient {
    private SonicSession session;

    void bindSession(SonicSession session) {
        this.session = session;
    }

    /** The WebView is bound: the session hands its URL on through loadUrl. */
    public void clientReady() {
        if (session != null) {
            session.onClientReady();
        }
    }

    public void pageFinish(String url) {
        // Nothing is cached, so a finished page leaves nothing to store.
    }

    /** No cached resource: null lets the WebView fetch url itself. */
    public Object requestResource(String url) {
        return null;
    }

    public abstract void loadUrl(String url, Bundle extraData);
}
