/*
 * Supplies a RouteSyncDataProvider that RoutesDataModule builds from a RouteLocalDataSource. get()
 * resolves the local data source from its provider when called, not at construction, and passes it
 * to the static provideFplRouteSyncDataProvider, which null-checks the module's result.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.route.local.RouteLocalDataSource;
import com.norvino.smartsky.domain.route.RouteSyncDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoutesDataModule_ProvideFplRouteSyncDataProviderFactory implements Factory<RouteSyncDataProvider> {
  private final Provider<RouteLocalDataSource> routeLocalDataSourceProvider;

  public RoutesDataModule_ProvideFplRouteSyncDataProviderFactory(
      Provider<RouteLocalDataSource> routeLocalDataSourceProvider) {
    this.routeLocalDataSourceProvider = routeLocalDataSourceProvider;
  }

  @Override
  public RouteSyncDataProvider get() {
    // The dependency is fetched on each call, so this factory holds no instance of its own; any
    // reuse depends on the provider passed in.
    return provideFplRouteSyncDataProvider(routeLocalDataSourceProvider.get());
  }

  public static RoutesDataModule_ProvideFplRouteSyncDataProviderFactory create(
      Provider<RouteLocalDataSource> routeLocalDataSourceProvider) {
    return new RoutesDataModule_ProvideFplRouteSyncDataProviderFactory(routeLocalDataSourceProvider);
  }

  public static RouteSyncDataProvider provideFplRouteSyncDataProvider(
      RouteLocalDataSource routeLocalDataSource) {
    return Preconditions.checkNotNull(
        RoutesDataModule.provideFplRouteSyncDataProvider(routeLocalDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
