/*
 * Dagger members injector for MineFragment: each injectMembers call takes a presenter from the
 * provider and assigns it straight to the package-visible present field.
 */
package com.garsaro.luo.garsaro.ui.fragment.mine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MinePresent> presentProvider;

  public MineFragment_MembersInjector(Provider<MinePresent> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<MinePresent> presentProvider) {
    return new MineFragment_MembersInjector(presentProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    injectPresent(instance, presentProvider.get());
  }

  /**
   * Static so a component can call it directly. It needs present to stay non-private and in this
   * package.
   */
  public static void injectPresent(MineFragment instance, MinePresent present) {
    instance.present = present;
  }
}
