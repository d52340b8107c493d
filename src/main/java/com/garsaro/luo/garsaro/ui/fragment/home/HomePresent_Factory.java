/*
 * Builds HomePresent instances: get obtains a context, constructs the presenter with it, then sets
 * its api field through HomePresent_MembersInjector, so each call yields a new object with fresh
 * provider lookups.
 */
package com.garsaro.luo.garsaro.ui.fragment.home;

import android.content.Context;

import com.garsaro.luo.garsaro.net.okhttp.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresent_Factory implements Factory<HomePresent> {
  private final Provider<Context> mContextProvider;

  private final Provider<Api> apiProvider;

  public HomePresent_Factory(Provider<Context> mContextProvider, Provider<Api> apiProvider) {
    this.mContextProvider = mContextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public HomePresent get() {
    HomePresent instance = newInstance(mContextProvider.get());
    // The field is set only after construction, so api is still null inside the HomePresent
    // constructor.
    HomePresent_MembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static HomePresent_Factory create(Provider<Context> mContextProvider, Provider<Api> apiProvider) {
    return new HomePresent_Factory(mContextProvider, apiProvider);
  }

  /**
   * A presenter made here alone has no api until injectApi is called on it.
   */
  public static HomePresent newInstance(Context mContext) {
    return new HomePresent(mContext);
  }
}
