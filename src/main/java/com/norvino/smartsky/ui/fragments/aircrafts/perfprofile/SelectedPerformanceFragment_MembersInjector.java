/*
 * Injects a SelectedPerformancePresenter into a SelectedPerformanceFragment. The Provider is held
 * from construction; each injectMembers call fetches one presenter and writes it into the fragment
 * through the static injectPresenter.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.perfprofile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectedPerformanceFragment_MembersInjector implements MembersInjector<SelectedPerformanceFragment> {
  private final Provider<SelectedPerformancePresenter> presenterProvider;

  public SelectedPerformanceFragment_MembersInjector(
      Provider<SelectedPerformancePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectedPerformanceFragment> create(
      Provider<SelectedPerformancePresenter> presenterProvider) {
    return new SelectedPerformanceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectedPerformanceFragment instance) {
    // The fragment is only written, never read, so calling this again just replaces the previous
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SelectedPerformanceFragment instance,
      SelectedPerformancePresenter presenter) {
    instance.presenter = presenter;
  }
}
