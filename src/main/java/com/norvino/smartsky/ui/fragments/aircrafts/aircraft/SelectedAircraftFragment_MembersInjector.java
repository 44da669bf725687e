/*
 * Injects a SelectedAircraftPresenter into a SelectedAircraftFragment. The Provider passed to
 * create or the constructor is kept, and each injectMembers call takes one presenter from it and
 * stores it through injectPresenter.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.aircraft;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectedAircraftFragment_MembersInjector implements MembersInjector<SelectedAircraftFragment> {
  private final Provider<SelectedAircraftPresenter> presenterProvider;

  public SelectedAircraftFragment_MembersInjector(
      Provider<SelectedAircraftPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectedAircraftFragment> create(
      Provider<SelectedAircraftPresenter> presenterProvider) {
    return new SelectedAircraftFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectedAircraftFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SelectedAircraftFragment instance,
      SelectedAircraftPresenter presenter) {
    // Overwrites any presenter already held, so injecting the same fragment twice replaces the
    // first presenter with whatever the provider returns next.
    instance.presenter = presenter;
  }
}
