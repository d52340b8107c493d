/*
 * Assigns the presenter's api field, either from a provider through injectMembers or from a given
 * value through the static injectApi.
 */
package com.garsaro.luo.garsaro.ui.fragment.xinren;

import com.garsaro.luo.garsaro.net.okhttp.Api;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the api field of an already built presenter. The factory above calls injectApi directly
 * rather than this injector.
 */
public final class XinRenPresent_MembersInjector implements MembersInjector<XinRenPresent> {
  private final Provider<Api> apiProvider;

  public XinRenPresent_MembersInjector(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<XinRenPresent> create(Provider<Api> apiProvider) {
    return new XinRenPresent_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(XinRenPresent instance) {
    // Takes a fresh value from the provider on each call and overwrites any api already set.
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(XinRenPresent instance, Api api) {
    // This is a direct field write, so api has to stay non-private and in this package.
    instance.api = api;
  }
}
