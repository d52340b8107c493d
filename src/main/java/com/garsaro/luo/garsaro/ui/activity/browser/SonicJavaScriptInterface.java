/*
 * Holds only the intent key for the load start time; the constructor keeps neither argument, so
 * the object exposes nothing to the page.
 */
package com.garsaro.luo.garsaro.ui.activity.browser;

import android.content.Intent;

/**
 * 以 "sonic" 名称加入网页的接口对象；PARAM_LOAD_URL_TIME 是放进 intent 的本次加载开始时间的键名
 */
public class SonicJavaScriptInterface {

    public static final String PARAM_LOAD_URL_TIME = "loadUrlTime";

    public SonicJavaScriptInterface(SonicSessionClientImpl sessionClient, Intent intent) {
    }
}
