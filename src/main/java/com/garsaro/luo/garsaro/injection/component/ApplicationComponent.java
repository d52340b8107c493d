/*
 * Declares the singleton graph built from ApplicationModule and ApiModule. It exposes the
 * application, its context, both named OkHttp clients and the helper to dependents, and injects
 * BaseApp. The two OkHttpClient getters differ only by their name qualifier, so each must keep its
 * @Named tag to pick the right binding.
 */
package com.garsaro.luo.garsaro.injection.component;

import android.app.Application;
import android.content.Context;

import com.garsaro.luo.base.ApplicationContext;
import com.garsaro.luo.garsaro.base.BaseApp;
import com.garsaro.luo.garsaro.injection.model.ApiModule;
import com.garsaro.luo.garsaro.injection.model.ApplicationModule;
import com.garsaro.luo.garsaro.net.okhttp.OkHttpHelper;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Component;
import okhttp3.OkHttpClient;

/**
 * Application-wide graph: the application, its context and the shared OkHttp clients.
 */
@Singleton
@Component(modules = {ApplicationModule.class, ApiModule.class})
public interface ApplicationComponent {

    @ApplicationContext
    Context context();

    Application application();

    void inject(BaseApp baseApp);

    @Named("api")
    OkHttpClient getOkHttpClient();

    @Named("apiCache")
    OkHttpClient getOkHttpClientCache();

    OkHttpHelper getOkHttpHelper();
}
