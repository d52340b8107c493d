/*
 * Shows a web page whose title, address and mode come from the launching intent. With mode 0 the
 * WebView loads the address itself. With any other mode, a Sonic engine is created if none exists
 * yet and a session is opened for the address. A SonicSessionClientImpl, bound to that session and
 * to the WebView, then does the load. The WebViewClient forwards page-finish and resource requests
 * to the session while one exists, back steps through WebView history first, and onDestroy
 * releases the session before the WebView.
 */
package com.garsaro.luo.garsaro.ui.activity.browser;

import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;

/**
 * 网页：标题 param_title，地址 param_url；param_mode 为 0 时 WebView 直接加载，否则经 Sonic 会话加载
 */
public class BrowserActivity extends BaseActivity {

    public static final String PARAM_TITLE = "param_title";
    public static final String PARAM_URL = "param_url";
    public static final String PARAM_MODE = "param_mode";
    public static final int MODE_DEFAULT = 0;

    private WebView webView;
    private SonicSession sonicSession;
    private SonicSessionClientImpl sonicSessionClient;

    @Override
    protected void injectDagger() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_browser;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        String url = getIntent().getStringExtra(PARAM_URL);
        int mode = getIntent().getIntExtra(PARAM_MODE, MODE_DEFAULT);
        ((TextView) findViewById(R.id.toolbar_center_title)).setText(getIntent().getStringExtra(PARAM_TITLE));
        ImageView iv_left = findViewById(R.id.iv_left);
        eventClick(iv_left).subscribe(aVoid -> close());

        if (mode != MODE_DEFAULT) {
            // The engine is shared by the whole process: it is created only while getInstance is
            // not yet allowed, so later pages reuse the first engine and its config.
            if (!SonicEngine.isGetInstanceAllowed()) {
                SonicEngine.createInstance(new SonicRuntimeImpl(getApplication()), new SonicConfig.Builder().build());
            }
            sonicSession = SonicEngine.getInstance().createSession(url, new SonicSessionConfig.Builder().build());
            // createSession may return null; then no client is made, sonicSessionClient stays null
            // and the page falls back to a plain loadUrl below.
            if (sonicSession != null) {
                sonicSession.bindClient(sonicSessionClient = new SonicSessionClientImpl());
            }
        }

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (sonicSession != null) {
                    sonicSession.getSessionClient().pageFinish(url);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                if (sonicSession != null) {
                    return (WebResourceResponse) sonicSession.getSessionClient().requestResource(request.getUrl().toString());
                }
                // Returning null lets the WebView fetch the resource itself, the same as in mode
                // 0.
                return null;
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        // The start time is written into the intent before the interface object is given that same
        // intent.
        getIntent().putExtra(SonicJavaScriptInterface.PARAM_LOAD_URL_TIME, System.currentTimeMillis());
        webView.addJavascriptInterface(new SonicJavaScriptInterface(sonicSessionClient, getIntent()), "sonic");

        // The client gets the WebView before clientReady, because the address reaches the page
        // through the client's loadUrl, which does nothing while no WebView is bound.
        if (sonicSessionClient != null) {
            sonicSessionClient.bindWebView(webView);
            sonicSessionClient.clientReady();
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The session is destroyed and cleared first, so page callbacks arriving during teardown
        // no longer reach it.
        if (sonicSession != null) {
            sonicSession.destroy();
            sonicSession = null;
        }
        webView.destroy();
        super.onDestroy();
    }
}
