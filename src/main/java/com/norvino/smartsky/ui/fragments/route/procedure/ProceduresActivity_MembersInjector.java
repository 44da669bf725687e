/*
 * Assigns a RouteLocalDataSource and a RouteManager into fields of a ProceduresActivity. The
 * constructor, or create, keeps the two providers. injectMembers asks each provider for a value at
 * call time and passes it to the matching static setter, which writes the field directly, so both
 * fields must be visible from this package.
 */
package com.norvino.smartsky.ui.fragments.route.procedure;

import com.norvino.smartsky.data.route.local.RouteLocalDataSource;
import com.norvino.smartsky.navigation.route.RouteManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProceduresActivity_MembersInjector implements MembersInjector<ProceduresActivity> {
  private final Provider<RouteLocalDataSource> routeDbHelperProvider;

  private final Provider<RouteManager> originalRouteManagerProvider;

  public ProceduresActivity_MembersInjector(Provider<RouteLocalDataSource> routeDbHelperProvider,
      Provider<RouteManager> originalRouteManagerProvider) {
    this.routeDbHelperProvider = routeDbHelperProvider;
    this.originalRouteManagerProvider = originalRouteManagerProvider;
  }

  public static MembersInjector<ProceduresActivity> create(
      Provider<RouteLocalDataSource> routeDbHelperProvider,
      Provider<RouteManager> originalRouteManagerProvider) {
    return new ProceduresActivity_MembersInjector(routeDbHelperProvider, originalRouteManagerProvider);
  }

  @Override
  public void injectMembers(ProceduresActivity instance) {
    // Each provider is queried on every injectMembers call, so whether activities share one
    // instance depends on the provider, not on this class.
    injectRouteDbHelper(instance, routeDbHelperProvider.get());
    injectOriginalRouteManager(instance, originalRouteManagerProvider.get());
  }

  public static void injectRouteDbHelper(ProceduresActivity instance,
      RouteLocalDataSource routeDbHelper) {
    instance.routeDbHelper = routeDbHelper;
  }

  public static void injectOriginalRouteManager(ProceduresActivity instance,
      RouteManager originalRouteManager) {
    instance.originalRouteManager = originalRouteManager;
  }
}
