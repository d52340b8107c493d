/*
 * Fills the fragment's injected presenter field. The instance method pulls a presenter from the
 * provider on each call, while the static injectPresent lets other code assign a presenter it
 * already holds.
 */
package com.garsaro.luo.garsaro.ui.fragment.xinren;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets present from presentProvider on every injectMembers call. The field must stay non-private
 * so this direct assignment compiles.
 */
public final class XinRenFragment_MembersInjector implements MembersInjector<XinRenFragment> {
  private final Provider<XinRenPresent> presentProvider;

  public XinRenFragment_MembersInjector(Provider<XinRenPresent> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<XinRenFragment> create(Provider<XinRenPresent> presentProvider) {
    return new XinRenFragment_MembersInjector(presentProvider);
  }

  @Override
  public void injectMembers(XinRenFragment instance) {
    // Calls get on every injection, so what each fragment receives depends on how the provider is
    // scoped.
    injectPresent(instance, presentProvider.get());
  }

  public static void injectPresent(XinRenFragment instance, XinRenPresent present) {
    instance.present = present;
  }
}
