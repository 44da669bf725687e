/*
 * Dagger members injector that sets the flightTracker field of an InstrumentsPresenter.
 * injectMembers fetches a FlightTracker from the provider on each call and passes it to the static
 * injectFlightTracker, which assigns the field directly and can be called without an injector
 * instance.
 */
package com.norvino.smartsky.ui.fragments;

import com.norvino.smartsky.navigation.FlightTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstrumentsPresenter_MembersInjector implements MembersInjector<InstrumentsPresenter> {
  private final Provider<FlightTracker> flightTrackerProvider;

  public InstrumentsPresenter_MembersInjector(Provider<FlightTracker> flightTrackerProvider) {
    this.flightTrackerProvider = flightTrackerProvider;
  }

  public static MembersInjector<InstrumentsPresenter> create(
      Provider<FlightTracker> flightTrackerProvider) {
    return new InstrumentsPresenter_MembersInjector(flightTrackerProvider);
  }

  @Override
  public void injectMembers(InstrumentsPresenter instance) {
    // Whether several presenters share one tracker depends on how the provider is scoped.
    injectFlightTracker(instance, flightTrackerProvider.get());
  }

  public static void injectFlightTracker(InstrumentsPresenter instance,
      FlightTracker flightTracker) {
    instance.flightTracker = flightTracker;
  }
}
