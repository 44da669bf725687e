/*
 * Creates a RouteManager from a RouteLocalDataSource through
 * NavigationModule.provideFplRouteManager, resolving the data source from its provider each time
 * get() runs. The static provideFplRouteManager makes the same call for a caller that already has
 * the data source and applies the same non-null check.
 */
package com.norvino.smartsky.dagger.application.modules.location;

import com.norvino.smartsky.data.route.local.RouteLocalDataSource;
import com.norvino.smartsky.navigation.route.RouteManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class NavigationModule_ProvideFplRouteManagerFactory implements Factory<RouteManager> {
  /**
   * This is held unresolved so the data source is obtained only when a RouteManager is requested.
   */
  private final Provider<RouteLocalDataSource> routeLocalDataSourceProvider;

  public NavigationModule_ProvideFplRouteManagerFactory(
      Provider<RouteLocalDataSource> routeLocalDataSourceProvider) {
    this.routeLocalDataSourceProvider = routeLocalDataSourceProvider;
  }

  @Override
  public RouteManager get() {
    return provideFplRouteManager(routeLocalDataSourceProvider.get());
  }

  public static NavigationModule_ProvideFplRouteManagerFactory create(
      Provider<RouteLocalDataSource> routeLocalDataSourceProvider) {
    return new NavigationModule_ProvideFplRouteManagerFactory(routeLocalDataSourceProvider);
  }

  public static RouteManager provideFplRouteManager(
      RouteLocalDataSource routeLocalDataSource) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(NavigationModule.provideFplRouteManager(routeLocalDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
