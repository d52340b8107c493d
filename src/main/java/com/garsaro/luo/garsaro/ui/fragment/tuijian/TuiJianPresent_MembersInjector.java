/*
 * Sets the api field of an existing TuiJianPresent from a Provider. TuiJianPresent_Factory calls
 * the static injectApi after construction, so both paths fill the field the same way.
 */
package com.garsaro.luo.garsaro.ui.fragment.tuijian;

import com.garsaro.luo.garsaro.net.okhttp.Api;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TuiJianPresent_MembersInjector implements MembersInjector<TuiJianPresent> {
  private final Provider<Api> apiProvider;

  public TuiJianPresent_MembersInjector(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<TuiJianPresent> create(Provider<Api> apiProvider) {
    return new TuiJianPresent_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(TuiJianPresent instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(TuiJianPresent instance, Api api) {
    instance.api = api;
  }
}
