/*
 * Gives a ChartsPagerFragment its presenter. injectMembers fetches one instance from the provider
 * passed to create or the constructor and assigns it through injectPresenter. injectPresenter can
 * also be called directly with any presenter instance.
 */
package com.norvino.smartsky.ui.fragments.charts.pager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChartsPagerFragment_MembersInjector implements MembersInjector<ChartsPagerFragment> {
  private final Provider<ChartsPagerPresenter> presenterProvider;

  public ChartsPagerFragment_MembersInjector(Provider<ChartsPagerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChartsPagerFragment> create(
      Provider<ChartsPagerPresenter> presenterProvider) {
    return new ChartsPagerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChartsPagerFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChartsPagerFragment instance, ChartsPagerPresenter presenter) {
    instance.presenter = presenter;
  }
}
