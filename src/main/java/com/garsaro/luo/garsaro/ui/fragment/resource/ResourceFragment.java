/*
 * Shows a web page in the fragment, loading it through a Sonic session when one can be created and
 * by a plain WebView load otherwise. getContentViewId sets up the engine, session and session
 * client. initViewsAndEvents, which needs those fields, then wires the WebView callbacks, settings
 * and JavaScript bridge and starts the load. The WebView client routes requests and page-finish
 * events to the session and picks the content or error view through isLoadError. A back-press
 * event walks page history or, on a second press within two seconds, calls AppExit; onDestroyView
 * tears the session and WebView down.
 */
package com.garsaro.luo.garsaro.ui.fragment.resource;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseFragment;
import com.garsaro.luo.garsaro.share.Event;
import com.garsaro.luo.garsaro.ui.activity.browser.SonicJavaScriptInterface;
import com.garsaro.luo.garsaro.ui.activity.browser.SonicRuntimeImpl;
import com.garsaro.luo.garsaro.ui.activity.browser.SonicSessionClientImpl;
import com.garsaro.luo.manager.AppManager;
import com.garsaro.luo.util.L;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * File: ResourceFragment.java
 * 自定义类名：ResourceFragment
 * 自定义包名：com.garsaro.luo.garsaro.ui.fragment.resource;
 * 用途描述：资源界面
 */
public class ResourceFragment extends BaseFragment {

    /**
     * Time of the last back press that showed the prompt; starting at 0 makes the first press
     * always prompt.
     */
    private long timeMillis;

    /**
     * Arguments are an empty Bundle; the page comes from the url field.
     */
    public static ResourceFragment getInstance() {
        Bundle args = new Bundle();
        ResourceFragment instance = new ResourceFragment();
        instance.setArguments(args);
        return instance;
    }


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.toolbar_center_title)
    TextView toolbar_center_title;
    @BindView(R.id.web_context)
    WebView web_context;


    /**
     * When non-empty, shown in the toolbar instead of the page's own title.
     */
    private String urlTitle = "";
    private String url = "https://v.qq.com/";
    /**
     * Set by a main-frame failure so the onPageFinished that follows keeps the error view up; the
     * retry click clears it before reloading.
     */
    private boolean isLoadError = false;

    public static final String PARAM_URL = "param_url";
    public static final String PARAM_MODE = "param_mode";
    private WebView mWebView;
    /**
     * The host activity's intent, taken in getContentViewId and later handed, with a load
     * timestamp, to the JavaScript interface.
     */
    private Intent intent;
    private SonicSession sonicSession;
    /**
     * Stays null when no session was created, which makes initViewsAndEvents fall back to loading
     * url directly.
     */
    SonicSessionClientImpl sonicSessionClient = null;


    /**
     * Besides returning the layout, this prepares intent, sonicSession and sonicSessionClient,
     * which initViewsAndEvents reads, so it must run first.
     */
    @Override
    protected int getContentViewId() {
        intent = this.getActivity().getIntent();

        /*开启窗口硬件加速*/
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        /*腾讯 Sonic*/
        // 步骤1:初始化sdk
        if (!SonicEngine.isGetInstanceAllowed()) {
            // Creates the engine only when none exists yet, so later instances of this fragment
            // reuse it.
            SonicEngine.createInstance(new SonicRuntimeImpl(getActivity().getApplication()), new SonicConfig.Builder().build());
        }

        // 步骤2:创建 SonicSession
        sonicSession = SonicEngine.getInstance().createSession(url, new SonicSessionConfig.Builder().build());

        if (null != sonicSession) {
            sonicSession.bindClient(sonicSessionClient = new SonicSessionClientImpl());
        } else {
            L.e("create session fail!");
        }

        return R.layout.fragment_resource;
    }

    @Override
    protected void initDagger() {
    }

    @Override
    protected void initViewsAndEvents(View view) {
        // Guarded because this runs again after onDestroyView has unregistered, and EventBus
        // throws when an already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ivLeft.setVisibility(View.GONE);

        web_context.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {  // 页面 加载完成
                super.onPageFinished(view, url);
                if (null != sonicSession) {
                    sonicSession.getSessionClient().pageFinish(url);
                }

                if (!isLoadError) { // 如果 没有 网络 错误
                    showDefaultContent();
                }
                L.e("aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                if (!request.isForMainFrame()) { // 图片、脚本等子资源失败不影响整页
                    return;
                }
                isLoadError = true;
                L.e("bbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbb");

                showDefaultError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cleared first so the onPageFinished from this reload shows content
                        // unless the main frame fails again.
                        isLoadError = false;
                        showDefaultListLoading();
                        web_context.reload();
                    }
                });
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                L.e("》》》》》》》》》》》》》》》》》  shouldInterceptRequest：" + request.getUrl());

                // Defers to the URL-string overload so both callback forms share one interception
                // path.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @SuppressWarnings("deprecation")
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (null != sonicSession) {
                    L.e("》》》》》》》》》》》》》》》》》  shouldInterceptRequest 不为空：" + url);
                    // The session client's answer becomes the response; null, as in the branch
                    // below, lets the WebView fetch the resource itself.
                    return (WebResourceResponse) sonicSession.getSessionClient().requestResource(url);
                } else {
                    L.e("》》》》》》》》》》》》》》》》》  shouldInterceptRequest 为空：" + url);
                }
                return null;
            }
        });

        web_context.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Example: with urlTitle empty a page titled X shows X; once urlTitle is set, it
                // replaces every page title.
                if (TextUtils.isEmpty(urlTitle)) toolbar_center_title.setText(title);
                else toolbar_center_title.setText(urlTitle);
            }
        });

        WebSettings settings = web_context.getSettings();
        settings.setJavaScriptEnabled(true);//设置支持js脚本
        // Drops the searchBoxJavaBridge_ object that some older platform WebViews register by
        // themselves, so pages can't reach it.
        web_context.removeJavascriptInterface("searchBoxJavaBridge_");
        // Stamps the load start time on the activity's intent before it is given, with the session
        // client, to the interface pages see as "sonic".
        intent.putExtra("loadUrlTime", System.currentTimeMillis());
        web_context.addJavascriptInterface(new SonicJavaScriptInterface(sonicSessionClient, intent), "sonic");

        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT); // AppCache 已在 API 33 移除，用 HTTP 缓存
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        //设置此属性，可任意比例缩放 // 大视图推荐
        settings.setUseWideViewPort(true);
        //和setUseWideViewPort(true)配合使用
        settings.setLoadWithOverviewMode(true);
        /*腾讯 Sonic*/
        if (null != sonicSessionClient) {
            // In Sonic mode the client must be bound to this WebView before clientReady lets the
            // session deliver the page; loadUrl is not called here.
            sonicSessionClient.bindWebView(web_context);
            sonicSessionClient.clientReady();
        } else { // default mode
            web_context.loadUrl(url);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickWebViewBack(final Event.clickWebViewBack event) {                                 // 网页后退 或 退出程序
        if (web_context.canGoBack()) {
            web_context.goBack();
        } else {
            // Example: after a prompt at t=9000 ms, a press at 10000 gives 1000, not over 2000, so
            // AppExit runs; a press at 12000 gives 3000, prompting again and restarting the
            // window.
            if ((System.currentTimeMillis() - timeMillis) > 2000) {
                Toast.makeText(getActivity(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                timeMillis = System.currentTimeMillis();
            } else {
                AppManager.get().AppExit(getActivity());
            }
        }
    }

    @Override
    public void onDestroyView() {
        /* destroy sonic session */
        if (null != sonicSession) {
            sonicSession.destroy();
            sonicSession = null;
        }

        // The page is emptied and cache and history cleared while the WebView still exists;
        // destroy comes last, and the null field makes setUserVisibleHint skip its reload.
        web_context.loadUrl("javascript:localStorage.clear()");
        web_context.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        web_context.clearCache(true);
        web_context.clearHistory();
        web_context.destroy();
        web_context = null;
        // The back handler uses the WebView, so it stops with it; initViewsAndEvents registers again.
        EventBus.getDefault().unregister(this);

        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {  // 加载 当前页面
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads every time the page becomes visible to the user, once its view exists.
        if (isVisibleToUser && web_context != null) {
            web_context.reload();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Guarded like the register in initViewsAndEvents: onDestroyView has normally unregistered
        // already, so the fragment is not unregistered twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }
}
