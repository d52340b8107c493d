/*
 * Dagger factory that calls ApiModule.provideApiOkHttpClient() on every get() without caching. The
 * component wraps it in DoubleCheck so one client is reused, and a null result from the module
 * throws.
 */
package com.garsaro.luo.garsaro.injection.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideApiOkHttpClientFactory implements Factory<OkHttpClient> {
    private final ApiModule module;

    public ApiModule_ProvideApiOkHttpClientFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        return provideApiOkHttpClient(module);
    }

    public static ApiModule_ProvideApiOkHttpClientFactory create(ApiModule module) {
        return new ApiModule_ProvideApiOkHttpClientFactory(module);
    }

    public static OkHttpClient provideApiOkHttpClient(ApiModule instance) {
        // Throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideApiOkHttpClient());
    }
}
