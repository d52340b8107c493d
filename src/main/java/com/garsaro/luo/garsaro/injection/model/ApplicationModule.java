/*
 * Supplies the Application passed in at construction both as Application and as the
 * @ApplicationContext Context, so the two bindings always resolve to the same object.
 */
package com.garsaro.luo.garsaro.injection.model;

import android.app.Application;
import android.content.Context;

import com.garsaro.luo.base.ApplicationContext;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {

    private final Application mApplication;

    public ApplicationModule(Application application) {
        this.mApplication = application;
    }

    @Provides
    Application provodeApplication() {
        return mApplication;
    }

    @ApplicationContext
    @Provides
    Context provideContext() {
        return mApplication;
    }
}
