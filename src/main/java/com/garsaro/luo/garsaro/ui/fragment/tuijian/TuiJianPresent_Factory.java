/*
 * Builds a TuiJianPresent in two steps: the constructor gets the Context from the first provider,
 * then the api field is set from the second through TuiJianPresent_MembersInjector.injectApi. Each
 * get() call builds a new instance and calls each provider once.
 */
package com.garsaro.luo.garsaro.ui.fragment.tuijian;

import android.content.Context;

import com.garsaro.luo.garsaro.net.okhttp.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TuiJianPresent_Factory implements Factory<TuiJianPresent> {
  private final Provider<Context> mContextProvider;

  private final Provider<Api> apiProvider;

  public TuiJianPresent_Factory(Provider<Context> mContextProvider, Provider<Api> apiProvider) {
    this.mContextProvider = mContextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public TuiJianPresent get() {
    // The constructor runs before the field is set, so api is still null inside the TuiJianPresent
    // constructor.
    TuiJianPresent instance = newInstance(mContextProvider.get());
    TuiJianPresent_MembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static TuiJianPresent_Factory create(Provider<Context> mContextProvider,
      Provider<Api> apiProvider) {
    return new TuiJianPresent_Factory(mContextProvider, apiProvider);
  }

  /**
   * Creates the presenter without its Api; callers must inject api afterwards, as get() does.
   */
  public static TuiJianPresent newInstance(Context context) {
    return new TuiJianPresent(context);
  }
}
