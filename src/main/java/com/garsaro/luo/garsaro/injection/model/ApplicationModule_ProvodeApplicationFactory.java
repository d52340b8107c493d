/*
 * Dagger factory that calls ApplicationModule.provodeApplication() on each get() without caching,
 * and throws if the module returns null.
 */
package com.garsaro.luo.garsaro.injection.model;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvodeApplicationFactory implements Factory<Application> {
    private final ApplicationModule module;

    public ApplicationModule_ProvodeApplicationFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Application get() {
        return provodeApplication(module);
    }

    public static ApplicationModule_ProvodeApplicationFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvodeApplicationFactory(module);
    }

    public static Application provodeApplication(ApplicationModule instance) {
        // Throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provodeApplication());
    }
}
