/*
 * Dagger factory that builds an ApiCache on each get() by asking both providers for a client and a
 * context and handing them to ActivityModule.provideApiCache. It holds no cache of its own, so
 * reuse depends on whatever scoping wrapper surrounds it. The static provideApiCache can also be
 * called directly and rejects a null result.
 */
package com.garsaro.luo.garsaro.injection.model;

import android.content.Context;

import com.garsaro.luo.garsaro.net.okhttp.ApiCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ActivityModule_ProvideApiCacheFactory implements Factory<ApiCache> {
    private final ActivityModule module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Context> mContextProvider;

    public ActivityModule_ProvideApiCacheFactory(
            ActivityModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Context> mContextProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.mContextProvider = mContextProvider;
    }

    @Override
    public ApiCache get() {
        // Both providers are resolved on every call, client first and then context, so any
        // unscoped provider yields fresh objects each time.
        return provideApiCache(module, okHttpClientProvider.get(), mContextProvider.get());
    }

    public static ActivityModule_ProvideApiCacheFactory create(
            ActivityModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Context> mContextProvider) {
        return new ActivityModule_ProvideApiCacheFactory(module, okHttpClientProvider, mContextProvider);
    }

    public static ApiCache provideApiCache(ActivityModule instance, OkHttpClient okHttpClient, Context context) {
        // checkNotNullFromProvides throws a NullPointerException if the @Provides method returns
        // null.
        return Preconditions.checkNotNullFromProvides(instance.provideApiCache(okHttpClient, context));
    }
}
