/*
 * Supplies a PerformanceDetailFragment with a PerformanceDetailPresenter. create and the
 * constructor only keep the Provider; no presenter is fetched until injectMembers runs, and it
 * then stores the result through the static injectPresenter.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.perfprofile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerformanceDetailFragment_MembersInjector implements MembersInjector<PerformanceDetailFragment> {
  private final Provider<PerformanceDetailPresenter> presenterProvider;

  public PerformanceDetailFragment_MembersInjector(
      Provider<PerformanceDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PerformanceDetailFragment> create(
      Provider<PerformanceDetailPresenter> presenterProvider) {
    return new PerformanceDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PerformanceDetailFragment instance) {
    // Fetching happens here, not at construction, so an injector can be built before the
    // presenter's own dependencies are ready.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PerformanceDetailFragment instance,
      PerformanceDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
