/*
 * Fills the presenter field of an AircraftListFragment. injectMembers pulls an
 * AircraftListPresenter from the Dagger Provider held since construction and writes it through
 * injectPresenter.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.aircraft;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AircraftListFragment_MembersInjector implements MembersInjector<AircraftListFragment> {
  private final Provider<AircraftListPresenter> presenterProvider;

  public AircraftListFragment_MembersInjector(Provider<AircraftListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AircraftListFragment> create(
      Provider<AircraftListPresenter> presenterProvider) {
    return new AircraftListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AircraftListFragment instance) {
    // A failure inside get() propagates here and leaves the fragment's presenter field untouched.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AircraftListFragment instance,
      AircraftListPresenter presenter) {
    instance.presenter = presenter;
  }
}
