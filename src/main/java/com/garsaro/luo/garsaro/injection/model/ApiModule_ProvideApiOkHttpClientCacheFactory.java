/*
 * Dagger factory that returns ApiModule.provideApiOkHttpClientCache() on every get(), with no
 * caching of its own. The component wraps it in DoubleCheck to keep one client, and a null result
 * from the module throws.
 */
package com.garsaro.luo.garsaro.injection.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideApiOkHttpClientCacheFactory implements Factory<OkHttpClient> {
    private final ApiModule module;

    public ApiModule_ProvideApiOkHttpClientCacheFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        return provideApiOkHttpClientCache(module);
    }

    public static ApiModule_ProvideApiOkHttpClientCacheFactory create(ApiModule module) {
        return new ApiModule_ProvideApiOkHttpClientCacheFactory(module);
    }

    public static OkHttpClient provideApiOkHttpClientCache(ApiModule instance) {
        // Throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideApiOkHttpClientCache());
    }
}
