/*
 * Supplies MinePresent instances to Dagger. get() builds the presenter with a Context from
 * mContextProvider, then sets api through MinePresent_MembersInjector, so api is still null while
 * the constructor runs.
 */
package com.garsaro.luo.garsaro.ui.fragment.mine;

import android.content.Context;

import com.garsaro.luo.garsaro.net.okhttp.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MinePresent_Factory implements Factory<MinePresent> {
    private final Provider<Context> mContextProvider;
    private final Provider<Api> apiProvider;

    public MinePresent_Factory(Provider<Context> mContextProvider, Provider<Api> apiProvider) {
        this.mContextProvider = mContextProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public MinePresent get() {
        // Each call makes a new presenter and asks both providers again; whether Context and Api
        // are shared depends on how those providers are scoped.
        MinePresent instance = newInstance(mContextProvider.get());
        MinePresent_MembersInjector.injectApi(instance, apiProvider.get());
        return instance;
    }

    public static MinePresent_Factory create(Provider<Context> mContextProvider, Provider<Api> apiProvider) {
        return new MinePresent_Factory(mContextProvider, apiProvider);
    }

    public static MinePresent newInstance(Context context) {
        return new MinePresent(context);
    }
}
