/*
 * Sets the api field of an existing HomePresent; injectMembers pulls a fresh Api from the stored
 * provider on each call, while the static injectApi lets HomePresent_Factory assign one it already
 * obtained.
 */
package com.garsaro.luo.garsaro.ui.fragment.home;

import com.garsaro.luo.garsaro.net.okhttp.Api;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresent_MembersInjector implements MembersInjector<HomePresent> {
  private final Provider<Api> apiProvider;

  public HomePresent_MembersInjector(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<HomePresent> create(Provider<Api> apiProvider) {
    return new HomePresent_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(HomePresent instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(HomePresent instance, Api api) {
    instance.api = api;
  }
}
