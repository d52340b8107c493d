/*
 * Builds DiscoverPresent for Dagger: get takes a context from the first provider, constructs the
 * presenter, then sets its api field from the second provider through
 * DiscoverPresent_MembersInjector.
 */
package com.garsaro.luo.garsaro.ui.fragment.discover;

import android.content.Context;

import com.garsaro.luo.garsaro.net.okhttp.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverPresent_Factory implements Factory<DiscoverPresent> {
  private final Provider<Context> mContextProvider;

  private final Provider<Api> apiProvider;

  public DiscoverPresent_Factory(
      Provider<Context> mContextProvider, Provider<Api> apiProvider) {
    this.mContextProvider = mContextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public DiscoverPresent get() {
    DiscoverPresent instance = newInstance(mContextProvider.get());
    // The field is injected after construction, so api is still null while the constructor runs.
    DiscoverPresent_MembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static DiscoverPresent_Factory create(
      Provider<Context> mContextProvider, Provider<Api> apiProvider) {
    return new DiscoverPresent_Factory(mContextProvider, apiProvider);
  }

  public static DiscoverPresent newInstance(Context mContext) {
    return new DiscoverPresent(mContext);
  }
}
