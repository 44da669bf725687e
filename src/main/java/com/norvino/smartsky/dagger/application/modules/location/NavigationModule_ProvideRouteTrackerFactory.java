/*
 * Assembles a RouteTracker from three collaborators, a LocationManager, a RouteManager and a
 * TrackRecorder, each held as a provider and resolved when get() is called.
 * NavigationModule.provideRouteTracker does the actual construction, and the static wrapper adds a
 * null check on its result. The constructor and create() only record the three providers, so
 * nothing is resolved until a tracker is requested.
 */
package com.norvino.smartsky.dagger.application.modules.location;

import com.norvino.smartsky.navigation.LocationManager;
import com.norvino.smartsky.navigation.RouteTracker;
import com.norvino.smartsky.navigation.TrackRecorder;
import com.norvino.smartsky.navigation.route.RouteManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class NavigationModule_ProvideRouteTrackerFactory implements Factory<RouteTracker> {
  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<RouteManager> routeManagerProvider;

  private final Provider<TrackRecorder> trackRecorderProvider;

  public NavigationModule_ProvideRouteTrackerFactory(
      Provider<LocationManager> locationManagerProvider, Provider<RouteManager> routeManagerProvider,
      Provider<TrackRecorder> trackRecorderProvider) {
    this.locationManagerProvider = locationManagerProvider;
    this.routeManagerProvider = routeManagerProvider;
    this.trackRecorderProvider = trackRecorderProvider;
  }

  @Override
  public RouteTracker get() {
    // Arguments are evaluated left to right: location manager, then route manager, then track
    // recorder. Every call invokes all three providers again, so reuse of any of them depends on
    // how each provider is scoped.
    return provideRouteTracker(locationManagerProvider.get(), routeManagerProvider.get(), trackRecorderProvider.get());
  }

  public static NavigationModule_ProvideRouteTrackerFactory create(
      Provider<LocationManager> locationManagerProvider, Provider<RouteManager> routeManagerProvider,
      Provider<TrackRecorder> trackRecorderProvider) {
    return new NavigationModule_ProvideRouteTrackerFactory(locationManagerProvider, routeManagerProvider, trackRecorderProvider);
  }

  public static RouteTracker provideRouteTracker(LocationManager locationManager,
      RouteManager routeManager, TrackRecorder trackRecorder) {
    // The parameter order must match the module method. A null result becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(NavigationModule.provideRouteTracker(locationManager, routeManager, trackRecorder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
