/*
 * Fills RouteTrackingService's four navigation fields (route manager, route tracker, location
 * manager and flight tracker) from providers. injectMembers asks each provider once and assigns in
 * that fixed order. The static inject methods each set one field and depend on those fields being
 * visible within this package.
 */
package com.norvino.smartsky.services;

import com.norvino.smartsky.navigation.FlightTracker;
import com.norvino.smartsky.navigation.LocationManager;
import com.norvino.smartsky.navigation.RouteTracker;
import com.norvino.smartsky.navigation.route.RouteManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteTrackingService_MembersInjector implements MembersInjector<RouteTrackingService> {
  private final Provider<RouteManager> routeManagerProvider;

  private final Provider<RouteTracker> routeTrackerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<FlightTracker> flightTrackerProvider;

  /**
   * Keeps the four providers unresolved; no navigation object is created until injectMembers runs.
   */
  public RouteTrackingService_MembersInjector(Provider<RouteManager> routeManagerProvider,
      Provider<RouteTracker> routeTrackerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<FlightTracker> flightTrackerProvider) {
    this.routeManagerProvider = routeManagerProvider;
    this.routeTrackerProvider = routeTrackerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.flightTrackerProvider = flightTrackerProvider;
  }

  /**
   * Static factory that returns a new injector wrapping the same four providers.
   */
  public static MembersInjector<RouteTrackingService> create(
      Provider<RouteManager> routeManagerProvider, Provider<RouteTracker> routeTrackerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<FlightTracker> flightTrackerProvider) {
    return new RouteTrackingService_MembersInjector(routeManagerProvider, routeTrackerProvider, locationManagerProvider, flightTrackerProvider);
  }

  /**
   * Each call requests fresh values, so whether two services share one tracker depends on the
   * providers' scopes.
   */
  @Override
  public void injectMembers(RouteTrackingService instance) {
    injectRouteManager(instance, routeManagerProvider.get());
    injectRouteTracker(instance, routeTrackerProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectFlightTracker(instance, flightTrackerProvider.get());
  }

  /**
   * Plain assignment with no null check; the same holds for the other three inject methods.
   */
  public static void injectRouteManager(RouteTrackingService instance, RouteManager routeManager) {
    instance.routeManager = routeManager;
  }

  public static void injectRouteTracker(RouteTrackingService instance, RouteTracker routeTracker) {
    instance.routeTracker = routeTracker;
  }

  public static void injectLocationManager(RouteTrackingService instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectFlightTracker(RouteTrackingService instance,
      FlightTracker flightTracker) {
    instance.flightTracker = flightTracker;
  }
}
