/*
 * Session client that BrowserActivity binds to a session; when the session asks it to load an
 * address it passes that to the bound WebView, and it ignores the request before bindWebView.
 */
package com.garsaro.luo.garsaro.ui.activity.browser;

import android.os.Bundle;
import android.webkit.WebView;

import com.tencent.sonic.sdk.SonicSessionClient;

/**
 * Sonic 会话客户端：会话交来的地址由绑定的 WebView 加载
 */
public class SonicSessionClientImpl extends SonicSessionClient {

    private WebView webView;

    public void bindWebView(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void loadUrl(String url, Bundle extraData) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }
}
