/*
 * Asks the provider for a HomePresent each time injectMembers runs and stores it in
 * HomeFragment2's present field; the static injectPresent does the same assignment for a value
 * supplied directly.
 */
package com.garsaro.luo.garsaro.ui.fragment.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment2_MembersInjector implements MembersInjector<HomeFragment2> {
  private final Provider<HomePresent> presentProvider;

  public HomeFragment2_MembersInjector(Provider<HomePresent> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<HomeFragment2> create(Provider<HomePresent> presentProvider) {
    return new HomeFragment2_MembersInjector(presentProvider);
  }

  @Override
  public void injectMembers(HomeFragment2 instance) {
    injectPresent(instance, presentProvider.get());
  }

  public static void injectPresent(HomeFragment2 instance, HomePresent present) {
    instance.present = present;
  }
}
