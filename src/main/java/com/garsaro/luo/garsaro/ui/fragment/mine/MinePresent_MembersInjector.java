/*
 * Fills MinePresent's package-visible api field, the one member its constructor leaves unset.
 */
package com.garsaro.luo.garsaro.ui.fragment.mine;

import com.garsaro.luo.garsaro.net.okhttp.Api;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MinePresent_MembersInjector implements MembersInjector<MinePresent> {
    private final Provider<Api> apiProvider;

    public MinePresent_MembersInjector(Provider<Api> apiProvider) {
        this.apiProvider = apiProvider;
    }

    /**
     * Asks apiProvider on each call; the static injectApi lets MinePresent_Factory assign an Api
     * it has already fetched.
     */
    @Override
    public void injectMembers(MinePresent instance) {
        injectApi(instance, apiProvider.get());
    }

    public static MembersInjector<MinePresent> create(Provider<Api> apiProvider) {
        return new MinePresent_MembersInjector(apiProvider);
    }

    public static void injectApi(MinePresent instance, Api api) {
        instance.api = api;
    }
}
