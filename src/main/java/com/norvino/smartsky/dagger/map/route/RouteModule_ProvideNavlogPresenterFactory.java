/*
 * Supplies NavlogPresenter from five inputs: a Context, the MapPresenter, the RouteManager, the
 * FlightTracker and a NavlogHeaderProvider. The header provider is the type the navlog header
 * factory in this package returns. When this field is backed by that factory, getting a presenter
 * first builds a header provider from a Context and NavlogPrefs. Each input is resolved from its
 * provider at get() time and handed in order to RouteModule.provideNavlogPresenter.
 */
package com.norvino.smartsky.dagger.map.route;

import android.content.Context;
import com.norvino.smartsky.navigation.FlightTracker;
import com.norvino.smartsky.navigation.route.RouteManager;
import com.norvino.smartsky.ui.fragments.map.MapPresenter;
import com.norvino.smartsky.ui.fragments.route.navlog.NavlogHeaderProvider;
import com.norvino.smartsky.ui.fragments.route.navlog.NavlogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteModule_ProvideNavlogPresenterFactory implements Factory<NavlogPresenter> {
  private final RouteModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MapPresenter> mapPresenterProvider;

  private final Provider<RouteManager> routeManagerProvider;

  private final Provider<FlightTracker> flightTrackerProvider;

  /**
   * A Provider of NavlogHeaderProvider, read last in get().
   */
  private final Provider<NavlogHeaderProvider> navlogHeaderProvider;

  public RouteModule_ProvideNavlogPresenterFactory(RouteModule module, Provider<Context> contextProvider, Provider<MapPresenter> mapPresenterProvider, Provider<RouteManager> routeManagerProvider, Provider<FlightTracker> flightTrackerProvider, Provider<NavlogHeaderProvider> navlogHeaderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mapPresenterProvider = mapPresenterProvider;
    this.routeManagerProvider = routeManagerProvider;
    this.flightTrackerProvider = flightTrackerProvider;
    this.navlogHeaderProvider = navlogHeaderProvider;
  }

  @Override
  public NavlogPresenter get() {
    // Five lookups happen on each call, in parameter order. A throw from one stops the rest, and
    // no presenter is built.
    return provideNavlogPresenter(module, contextProvider.get(), mapPresenterProvider.get(), routeManagerProvider.get(), flightTrackerProvider.get(), navlogHeaderProvider.get());
  }

  public static RouteModule_ProvideNavlogPresenterFactory create(RouteModule module, Provider<Context> contextProvider, Provider<MapPresenter> mapPresenterProvider, Provider<RouteManager> routeManagerProvider, Provider<FlightTracker> flightTrackerProvider, Provider<NavlogHeaderProvider> navlogHeaderProvider) {
    return new RouteModule_ProvideNavlogPresenterFactory(module, contextProvider, mapPresenterProvider, routeManagerProvider, flightTrackerProvider, navlogHeaderProvider);
  }

  public static NavlogPresenter provideNavlogPresenter(RouteModule instance, Context context, MapPresenter mapPresenter, RouteManager routeManager, FlightTracker flightTracker, NavlogHeaderProvider navlogHeaderProvider) {
    // A null presenter from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNavlogPresenter(context, mapPresenter, routeManager, flightTracker, navlogHeaderProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
