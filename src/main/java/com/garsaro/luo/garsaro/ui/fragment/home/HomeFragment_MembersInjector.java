/*
 * Supplies a HomeFragment's present field from a HomePresent provider, so the fragment gets its
 * presenter by field assignment rather than through its constructor; create and the constructor
 * only store the provider.
 */
package com.garsaro.luo.garsaro.ui.fragment.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresent> presentProvider;

  public HomeFragment_MembersInjector(Provider<HomePresent> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresent> presentProvider) {
    return new HomeFragment_MembersInjector(presentProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Each call asks the provider again, so whether fragments share one presenter depends on the
    // provider's scope.
    injectPresent(instance, presentProvider.get());
  }

  public static void injectPresent(HomeFragment instance, HomePresent present) {
    instance.present = present;
  }
}
