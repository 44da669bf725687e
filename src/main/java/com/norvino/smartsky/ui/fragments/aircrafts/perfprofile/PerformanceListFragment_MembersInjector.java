/*
 * Sets the presenter of a PerformanceListFragment. injectMembers takes a PerformanceListPresenter
 * from the stored Dagger Provider and assigns it through injectPresenter, which can also be called
 * on its own.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.perfprofile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerformanceListFragment_MembersInjector implements MembersInjector<PerformanceListFragment> {
  private final Provider<PerformanceListPresenter> presenterProvider;

  public PerformanceListFragment_MembersInjector(
      Provider<PerformanceListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PerformanceListFragment> create(
      Provider<PerformanceListPresenter> presenterProvider) {
    return new PerformanceListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PerformanceListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PerformanceListFragment instance,
      PerformanceListPresenter presenter) {
    // The field must be reachable from this package, so presenter cannot be private in
    // PerformanceListFragment.
    instance.presenter = presenter;
  }
}
