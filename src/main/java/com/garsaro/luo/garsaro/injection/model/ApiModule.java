/*
 * Builds the app's HTTP clients: a plain one named api, a second named apiCache with a disk cache,
 * and an OkHttpHelper that wraps the api client. All three are singletons, so every injection in
 * one component gets the same instances and only one Cache object owns the http directory.
 */
package com.garsaro.luo.garsaro.injection.model;

import android.app.Application;

import com.garsaro.luo.garsaro.net.okhttp.OkHttpHelper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

@Module
public class ApiModule {

    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes, the upper bound on the size of the http cache
     * directory.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    private final Application mApplication;

    public ApiModule(Application application) {
        this.mApplication = application;
    }

    @Provides
    @Singleton
    @Named("api")
    OkHttpClient provideApiOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Same timeouts, with an HTTP cache under the app's cache directory.
     */
    @Provides
    @Singleton
    @Named("apiCache")
    OkHttpClient provideApiOkHttpClientCache() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .cache(new Cache(new File(mApplication.getCacheDir(), "http"), CACHE_SIZE))
                .build();
    }

    @Provides
    @Singleton
    OkHttpHelper provideOkHttpHelper(@Named("api") OkHttpClient okHttpClient) {
        return new OkHttpHelper(okHttpClient);
    }
}
