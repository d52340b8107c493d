/*
 * Fills the present field of a TuiJianFragment from a Provider of TuiJianPresent. injectMembers
 * calls get() once per fragment and passes the result to the static injectPresent, which writes
 * the package-private field directly and so needs the fragment's package.
 */
package com.garsaro.luo.garsaro.ui.fragment.tuijian;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TuiJianFragment_MembersInjector implements MembersInjector<TuiJianFragment> {
  private final Provider<TuiJianPresent> presentProvider;

  public TuiJianFragment_MembersInjector(Provider<TuiJianPresent> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<TuiJianFragment> create(Provider<TuiJianPresent> presentProvider) {
    return new TuiJianFragment_MembersInjector(presentProvider);
  }

  @Override
  public void injectMembers(TuiJianFragment instance) {
    // One presentProvider.get() call per injected fragment.
    injectPresent(instance, presentProvider.get());
  }

  public static void injectPresent(TuiJianFragment instance, TuiJianPresent present) {
    instance.present = present;
  }
}
