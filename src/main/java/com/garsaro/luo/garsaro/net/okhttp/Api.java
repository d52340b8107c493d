/*
 * Keeps an OkHttpClient and a Context received at construction; both fields are final, so changing
 * either needs a new Api.
 */
package com.garsaro.luo.garsaro.net.okhttp;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * Per-activity HTTP entry, built by ActivityModule on its named client.
 */
public class Api {

    private final OkHttpClient mOkHttpClient;
    private final Context mContext;

    public Api(OkHttpClient okHttpClient, Context context) {
        this.mOkHttpClient = okHttpClient;
        this.mContext = context;
    }
}
