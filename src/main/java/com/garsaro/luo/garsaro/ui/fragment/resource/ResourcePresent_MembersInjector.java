/*
 * Fills ResourcePresent's package-visible api field, which its constructor leaves unset.
 */
package com.garsaro.luo.garsaro.ui.fragment.resource;

import com.garsaro.luo.garsaro.net.okhttp.Api;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResourcePresent_MembersInjector implements MembersInjector<ResourcePresent> {
    private final Provider<Api> apiProvider;

    public ResourcePresent_MembersInjector(Provider<Api> apiProvider) {
        this.apiProvider = apiProvider;
    }

    /**
     * Asks apiProvider on each call; the static injectApi below lets ResourcePresent_Factory
     * assign an Api it already fetched, with no provider involved.
     */
    @Override
    public void injectMembers(ResourcePresent instance) {
        injectApi(instance, apiProvider.get());
    }

    public static MembersInjector<ResourcePresent> create(Provider<Api> apiProvider) {
        return new ResourcePresent_MembersInjector(apiProvider);
    }

    public static void injectApi(ResourcePresent instance, Api api) {
        instance.api = api;
    }
}
