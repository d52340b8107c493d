package com.garsaro.luo.garsaro.ui.activity.browser;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 以 "sonic" 名称提供给网页的接口：网页可读取本次加载的开始时间
 */
public class SonicJavaScriptInterface {

    public static final String PARAM_LOAD_URL_TIME = "loadUrlTime";

    private final SonicSessionClientImpl sessionClient;

    private final Intent intent;

    public SonicJavaScriptInterface(SonicSessionClientImpl sessionClient, Intent intent) {
        this.sessionClient = sessionClient;
        this.intent = intent;
    }

    @JavascriptInterface
    public String getPerformance() {
        JSONObject result = new JSONObject();
        try {
            result.put(PARAM_LOAD_URL_TIME, intent.getLongExtra(PARAM_LOAD_URL_TIME, -1));
            result.put("sonic", sessionClient != null);
        } catch (JSONException e) {
            return "{}";
        }
        return result.toString();
    }
}
