/*
 * Supplies XinRenPresent objects to the dependency graph. Each get call builds one through the
 * constructor with a context from its provider, then sets the api field from the second provider
 * before returning it.
 */
package com.garsaro.luo.garsaro.ui.fragment.xinren;

import android.content.Context;

import com.garsaro.luo.garsaro.net.okhttp.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get call, taking the context and api from their providers.
 */
public final class XinRenPresent_Factory implements Factory<XinRenPresent> {
  /**
   * Stored as providers rather than values, so each get call asks them afresh.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<Api> apiProvider;

  public XinRenPresent_Factory(Provider<Context> mContextProvider, Provider<Api> apiProvider) {
    this.mContextProvider = mContextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public XinRenPresent get() {
    // Construction comes first and the api field is set afterwards, so api exists only on the
    // finished object.
    XinRenPresent instance = newInstance(mContextProvider.get());
    XinRenPresent_MembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static XinRenPresent_Factory create(Provider<Context> mContextProvider,
      Provider<Api> apiProvider) {
    return new XinRenPresent_Factory(mContextProvider, apiProvider);
  }

  /**
   * Plain construction only; the api field stays unset on an object built this way.
   */
  public static XinRenPresent newInstance(Context context) {
    return new XinRenPresent(context);
  }
}
