/*
 * Dagger module bound to one Activity, exposing it both as Activity and as the @ActivityContext
 * Context. It builds Api and ApiCache from the "api" and "apiCache" named OkHttpClient bindings
 * plus that context. Both are @PerActivity, so within a component of that scope each is created
 * once.
 */
package com.garsaro.luo.garsaro.injection.model;

import android.app.Activity;
import android.content.Context;

import com.garsaro.luo.base.ActivityContext;
import com.garsaro.luo.base.PerActivity;
import com.garsaro.luo.garsaro.net.okhttp.Api;
import com.garsaro.luo.garsaro.net.okhttp.ApiCache;

import dagger.Provides;

import javax.inject.Named;

import okhttp3.OkHttpClient;

@dagger.Module
public class ActivityModule {

    private Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    Activity provideActivity() {
        return mActivity;
    }

    @ActivityContext
    @Provides
    Context provideContext() {
        return mActivity;
    }

    @PerActivity
    @Provides
    public Api provideApi(@Named("api") OkHttpClient okHttpClient, @ActivityContext Context context) {
        return new Api(okHttpClient, context);
    }

    @PerActivity
    @Provides
    public ApiCache provideApiCache(@Named("apiCache") OkHttpClient okHttpClient, @ActivityContext Context context) {
        return new ApiCache(okHttpClient, context);
    }
}
