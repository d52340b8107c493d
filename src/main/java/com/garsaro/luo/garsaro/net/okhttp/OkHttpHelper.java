/*
 * Wraps the single api OkHttpClient that ApiModule provides, holding it in a final field.
 */
package com.garsaro.luo.garsaro.net.okhttp;

import okhttp3.OkHttpClient;

/**
 * Application-wide holder of the shared "api" client.
 */
public class OkHttpHelper {

    private final OkHttpClient mOkHttpClient;

    public OkHttpHelper(OkHttpClient okHttpClient) {
        this.mOkHttpClient = okHttpClient;
    }
}
