/*
 * Builds the application-wide object graph from an ApplicationModule and an ApiModule, which the
 * Builder collects and build() requires before calling the private constructor. The constructor
 * wires the providers once. The two OkHttpClient bindings and the OkHttpHelper are wrapped in
 * DoubleCheck, so each is created on first request and the same instance is returned afterwards.
 * The helper is built from the plain client provider, not the cache one, so it shares that client.
 * Context and Application are not cached and are read from the ApplicationModule on every call.
 */
package com.garsaro.luo.garsaro.injection.component;

import android.app.Application;
import android.content.Context;

import com.garsaro.luo.garsaro.base.BaseApp;
import com.garsaro.luo.garsaro.injection.model.ApiModule;
import com.garsaro.luo.garsaro.injection.model.ApiModule_ProvideApiOkHttpClientCacheFactory;
import com.garsaro.luo.garsaro.injection.model.ApiModule_ProvideApiOkHttpClientFactory;
import com.garsaro.luo.garsaro.injection.model.ApiModule_ProvideOkHttpHelperFactory;
import com.garsaro.luo.garsaro.injection.model.ApplicationModule;
import com.garsaro.luo.garsaro.injection.model.ApplicationModule_ProvideContextFactory;
import com.garsaro.luo.garsaro.injection.model.ApplicationModule_ProvodeApplicationFactory;
import com.garsaro.luo.garsaro.net.okhttp.OkHttpHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings("unchecked")
public final class DaggerApplicationComponent implements ApplicationComponent {

    private final DaggerApplicationComponent applicationComponent = this;
    private final ApplicationModule applicationModule;
    /**
     * Shared by getOkHttpClient() and the helper provider, so both see one client instance.
     */
    private Provider<OkHttpClient> provideApiOkHttpClientProvider;
    private Provider<OkHttpClient> provideApiOkHttpClientCacheProvider;
    private Provider<OkHttpHelper> provideOkHttpHelperProvider;

    public static Builder builder() {
        return new Builder();
    }

    private DaggerApplicationComponent(ApplicationModule applicationModuleParam, ApiModule apiModuleParam) {
        this.applicationModule = applicationModuleParam;
        initialize(applicationModuleParam,apiModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(ApplicationModule applicationModuleParam,ApiModule apiModuleParam) {
        // Order matters: the helper provider takes provideApiOkHttpClientProvider as an argument,
        // so that field must be assigned first or the helper would be wired to null.
        this.provideApiOkHttpClientProvider =
                DoubleCheck.provider(
                        ApiModule_ProvideApiOkHttpClientFactory.create(apiModuleParam));
        this.provideApiOkHttpClientCacheProvider =
                DoubleCheck.provider(
                        ApiModule_ProvideApiOkHttpClientCacheFactory.create(apiModuleParam));
        this.provideOkHttpHelperProvider =
                DoubleCheck.provider(
                        ApiModule_ProvideOkHttpHelperFactory.create(
                                apiModuleParam, provideApiOkHttpClientProvider));
    }

    @Override
    public Context context() {
        // Each call goes straight to the module's @Provides method; nothing is memoised here.
        return ApplicationModule_ProvideContextFactory.provideContext(applicationModule);
    }

    @Override
    public Application application() {
        return ApplicationModule_ProvodeApplicationFactory.provodeApplication(applicationModule);
    }

    @Override
    public void inject(BaseApp baseApp) {

    }

    @Override
    public OkHttpClient getOkHttpClient() {
        // First call creates the client through ApiModule; later calls return the cached one.
        return provideApiOkHttpClientProvider.get();
    }

    @Override
    public OkHttpClient getOkHttpClientCache() {
        return provideApiOkHttpClientCacheProvider.get();
    }

    @Override
    public OkHttpHelper getOkHttpHelper() {

        return provideOkHttpHelperProvider.get();
    }

    public static final class Builder {
        private ApplicationModule applicationModule;
        private ApiModule apiModule;

        private Builder() {
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            // A null module throws here, at set time, rather than later in build().
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public Builder apiModule(ApiModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        public ApplicationComponent build() {
            // Throws if either module setter was never called, so the constructor never sees a
            // null module.
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
            return new DaggerApplicationComponent(applicationModule,apiModule);
        }
    }
}
