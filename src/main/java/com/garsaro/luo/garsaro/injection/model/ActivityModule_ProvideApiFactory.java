/*
 * Dagger factory that builds an Api on each get() by asking both providers for a client and a
 * context and passing them to ActivityModule.provideApi. It holds no cache, so reuse comes only
 * from a scoping wrapper around it. The static provideApi is also usable directly and rejects a
 * null result.
 */
package com.garsaro.luo.garsaro.injection.model;

import android.content.Context;

import com.garsaro.luo.garsaro.net.okhttp.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ActivityModule_ProvideApiFactory implements Factory<Api> {
    private final ActivityModule module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Context> mContextProvider;

    public ActivityModule_ProvideApiFactory(
            ActivityModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Context> mContextProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.mContextProvider = mContextProvider;
    }

    @Override
    public Api get() {
        // The providers are resolved on every call, client before context, so an unscoped client
        // provider hands each Api its own client.
        return provideApi(module, okHttpClientProvider.get(), mContextProvider.get());
    }

    public static ActivityModule_ProvideApiFactory create(
            ActivityModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Context> mContextProvider) {
        return new ActivityModule_ProvideApiFactory(module, okHttpClientProvider, mContextProvider);
    }

    public static Api provideApi(ActivityModule instance, OkHttpClient okHttpClient, Context context) {
        // Throws a NullPointerException when the module's provideApi returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideApi(okHttpClient, context));
    }
}
