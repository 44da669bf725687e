/*
 * Gives an AircraftDetailFragment its AircraftDetailPresenter. injectMembers takes one presenter
 * from the stored Dagger Provider and passes it to the static injectPresenter, which writes the
 * field.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.aircraft;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AircraftDetailFragment_MembersInjector implements MembersInjector<AircraftDetailFragment> {
  private final Provider<AircraftDetailPresenter> presenterProvider;

  public AircraftDetailFragment_MembersInjector(Provider<AircraftDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AircraftDetailFragment> create(
      Provider<AircraftDetailPresenter> presenterProvider) {
    return new AircraftDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AircraftDetailFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AircraftDetailFragment instance,
      AircraftDetailPresenter presenter) {
    // The direct field write means presenter cannot be private in AircraftDetailFragment, and
    // other code can call this static method to set a presenter without a Provider.
    instance.presenter = presenter;
  }
}
