/*
 * Fills DiscoverPresent's injected api field for Dagger, either from the stored provider in
 * injectMembers or with a given instance through the static injectApi, which the factory calls.
 */
package com.garsaro.luo.garsaro.ui.fragment.discover;

import com.garsaro.luo.garsaro.net.okhttp.Api;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverPresent_MembersInjector implements MembersInjector<DiscoverPresent> {
  private final Provider<Api> apiProvider;

  public DiscoverPresent_MembersInjector(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<DiscoverPresent> create(Provider<Api> apiProvider) {
    return new DiscoverPresent_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(DiscoverPresent instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(DiscoverPresent instance, Api api) {
    // Writes the field directly, which needs it to stay non-private and in this package.
    instance.api = api;
  }
}
