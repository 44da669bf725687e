/*
 * Produces a FlightTracker by combining a LocationManager and a RouteManager in
 * NavigationModule.provideFlightTracker, each fetched from its own provider. Construction only
 * stores the providers. The dependencies are requested at each get(), the location manager first
 * and then the route manager. The static provide method accepts them already resolved, and a null
 * from the module stops with a NullPointerException instead of being injected.
 */
package com.norvino.smartsky.dagger.application.modules.location;

import com.norvino.smartsky.navigation.FlightTracker;
import com.norvino.smartsky.navigation.LocationManager;
import com.norvino.smartsky.navigation.route.RouteManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class NavigationModule_ProvideFlightTrackerFactory implements Factory<FlightTracker> {
  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<RouteManager> routeManagerProvider;

  public NavigationModule_ProvideFlightTrackerFactory(
      Provider<LocationManager> locationManagerProvider,
      Provider<RouteManager> routeManagerProvider) {
    this.locationManagerProvider = locationManagerProvider;
    this.routeManagerProvider = routeManagerProvider;
  }

  @Override
  public FlightTracker get() {
    // Both providers are called again on every invocation, so any sharing of LocationManager or
    // RouteManager between trackers comes from the providers' own scoping.
    return provideFlightTracker(locationManagerProvider.get(), routeManagerProvider.get());
  }

  public static NavigationModule_ProvideFlightTrackerFactory create(
      Provider<LocationManager> locationManagerProvider,
      Provider<RouteManager> routeManagerProvider) {
    return new NavigationModule_ProvideFlightTrackerFactory(locationManagerProvider, routeManagerProvider);
  }

  public static FlightTracker provideFlightTracker(LocationManager locationManager,
      RouteManager routeManager) {
    // The parameters come in location-then-route order to match the module method.
    return Preconditions.checkNotNull(NavigationModule.provideFlightTracker(locationManager, routeManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
