/*
 * Sets the presenter field of a ChartsRootFragment. The constructor or create keeps the provider,
 * and each injectMembers call takes one value from it and passes it to injectPresenter, which only
 * assigns the field.
 */
package com.norvino.smartsky.ui.fragments.charts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChartsRootFragment_MembersInjector implements MembersInjector<ChartsRootFragment> {
  private final Provider<ChartsRootPresenter> presenterProvider;

  public ChartsRootFragment_MembersInjector(Provider<ChartsRootPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChartsRootFragment> create(
      Provider<ChartsRootPresenter> presenterProvider) {
    return new ChartsRootFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChartsRootFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChartsRootFragment instance, ChartsRootPresenter presenter) {
    instance.presenter = presenter;
  }
}
