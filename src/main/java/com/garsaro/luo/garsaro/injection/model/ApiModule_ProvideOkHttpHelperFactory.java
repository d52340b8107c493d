/*
 * Dagger factory that builds an OkHttpHelper by taking a client from its provider and passing it
 * to ApiModule.provideOkHttpHelper. It does no caching itself. The component supplies the
 * DoubleCheck-wrapped plain client provider, so the helper uses the same client returned by
 * getOkHttpClient().
 */
package com.garsaro.luo.garsaro.injection.model;

import com.garsaro.luo.garsaro.net.okhttp.OkHttpHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkHttpHelperFactory implements Factory<OkHttpHelper> {
    private final ApiModule module;

    private final Provider<OkHttpClient> mOkHttpClientProvider;

    public ApiModule_ProvideOkHttpHelperFactory(
            ApiModule module, Provider<OkHttpClient> mOkHttpClientProvider) {
        this.module = module;
        this.mOkHttpClientProvider = mOkHttpClientProvider;
    }

    @Override
    public OkHttpHelper get() {
        // The client provider is queried on every get(), so which client the helper receives
        // depends on that provider's scoping.
        return provideOkHttpHelper(module, mOkHttpClientProvider.get());
    }

    public static ApiModule_ProvideOkHttpHelperFactory create(
            ApiModule module, Provider<OkHttpClient> mOkHttpClientProvider) {
        return new ApiModule_ProvideOkHttpHelperFactory(module, mOkHttpClientProvider);
    }

    public static OkHttpHelper provideOkHttpHelper(ApiModule instance, OkHttpClient okHttpClient) {
        // Throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideOkHttpHelper(okHttpClient));
    }
}
