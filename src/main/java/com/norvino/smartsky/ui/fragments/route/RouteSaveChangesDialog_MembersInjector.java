/*
 * Supplies a RouteSaveChangesDialog with its RouteManager: injectMembers takes one manager from
 * the stored provider and passes it to injectRouteManager, which sets the dialog's routeManager
 * field directly.
 */
package com.norvino.smartsky.ui.fragments.route;

import com.norvino.smartsky.navigation.route.RouteManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteSaveChangesDialog_MembersInjector implements MembersInjector<RouteSaveChangesDialog> {
  private final Provider<RouteManager> routeManagerProvider;

  public RouteSaveChangesDialog_MembersInjector(Provider<RouteManager> routeManagerProvider) {
    this.routeManagerProvider = routeManagerProvider;
  }

  public static MembersInjector<RouteSaveChangesDialog> create(
      Provider<RouteManager> routeManagerProvider) {
    return new RouteSaveChangesDialog_MembersInjector(routeManagerProvider);
  }

  @Override
  public void injectMembers(RouteSaveChangesDialog instance) {
    injectRouteManager(instance, routeManagerProvider.get());
  }

  /**
   * Static, so code that already holds a RouteManager can set the field without building an
   * injector or provider.
   */
  public static void injectRouteManager(RouteSaveChangesDialog instance,
      RouteManager routeManager) {
    instance.routeManager = routeManager;
  }
}
