/*
 * Gives an AviaWidgetsPanelPresenter its FlightTracker by fetching it from a Dagger provider
 * inside injectMembers and assigning the field through injectFlightTracker. The provider is read
 * on every injectMembers call rather than at construction, so the instance received depends on how
 * the FlightTracker binding is scoped.
 */
package com.norvino.smartsky.ui.fragments.map.widgets;

import com.norvino.smartsky.navigation.FlightTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AviaWidgetsPanelPresenter_MembersInjector implements MembersInjector<AviaWidgetsPanelPresenter> {
  private final Provider<FlightTracker> flightTrackerProvider;

  public AviaWidgetsPanelPresenter_MembersInjector(Provider<FlightTracker> flightTrackerProvider) {
    this.flightTrackerProvider = flightTrackerProvider;
  }

  public static MembersInjector<AviaWidgetsPanelPresenter> create(
      Provider<FlightTracker> flightTrackerProvider) {
    return new AviaWidgetsPanelPresenter_MembersInjector(flightTrackerProvider);
  }

  @Override
  public void injectMembers(AviaWidgetsPanelPresenter instance) {
    injectFlightTracker(instance, flightTrackerProvider.get());
  }

  public static void injectFlightTracker(AviaWidgetsPanelPresenter instance,
      FlightTracker flightTracker) {
    instance.flightTracker = flightTracker;
  }
}
