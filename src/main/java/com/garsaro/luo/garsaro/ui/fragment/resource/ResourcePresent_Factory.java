/*
 * Supplies ResourcePresent instances to Dagger. get() first builds the presenter with a Context
 * from mContextProvider, then sets api through ResourcePresent_MembersInjector, so api is still
 * null inside the constructor.
 */
package com.garsaro.luo.garsaro.ui.fragment.resource;

import android.content.Context;

import com.garsaro.luo.garsaro.net.okhttp.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ResourcePresent_Factory implements Factory<ResourcePresent> {
    private final Provider<Context> mContextProvider;
    private final Provider<Api> apiProvider;

    public ResourcePresent_Factory(Provider<Context> mContextProvider, Provider<Api> apiProvider) {
        this.mContextProvider = mContextProvider;
        this.apiProvider = apiProvider;
    }

    /**
     * Both providers are asked again on every call, so each get() returns a new presenter; whether
     * its Context and Api are shared depends on those providers.
     */
    @Override
    public ResourcePresent get() {
        ResourcePresent instance = newInstance(mContextProvider.get());
        ResourcePresent_MembersInjector.injectApi(instance, apiProvider.get());
        return instance;
    }

    public static ResourcePresent_Factory create(Provider<Context> mContextProvider, Provider<Api> apiProvider) {
        return new ResourcePresent_Factory(mContextProvider, apiProvider);
    }

    public static ResourcePresent newInstance(Context context) {
        return new ResourcePresent(context);
    }
}
