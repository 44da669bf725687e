/*
 * Sets the presenter field of an AircraftRootFragment from a Dagger Provider, so the fragment gets
 * its AircraftRootPresenter after it is built rather than through a constructor.
 */
package com.norvino.smartsky.ui.fragments.aircrafts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AircraftRootFragment_MembersInjector implements MembersInjector<AircraftRootFragment> {
  private final Provider<AircraftRootPresenter> presenterProvider;

  public AircraftRootFragment_MembersInjector(Provider<AircraftRootPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AircraftRootFragment> create(
      Provider<AircraftRootPresenter> presenterProvider) {
    return new AircraftRootFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AircraftRootFragment instance) {
    // Asks the provider on each call; whether repeated injections share one presenter depends on
    // how the provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AircraftRootFragment instance, AircraftRootPresenter presenter
      ) {
    instance.presenter = presenter;
  }
}
