/*
 * Supplies a RouteRemoteDataSource that RoutesDataModule builds from a RoutesDataApi and a
 * RouteSyncDataProvider. get() resolves both providers when called and passes them to the static
 * provideRouteRemoteDataSource, which null-checks the module's result. RouteSyncDataProvider is
 * also the type that provideFplRouteSyncDataProvider in this package returns from a
 * RouteLocalDataSource.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.route.remote.RouteRemoteDataSource;
import com.norvino.smartsky.domain.route.RouteSyncDataProvider;
import com.norvino.smartsky.network.baiservices.RoutesDataApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoutesDataModule_ProvideRouteRemoteDataSourceFactory implements Factory<RouteRemoteDataSource> {
  private final Provider<RoutesDataApi> routesDataApiProvider;

  /**
   * This name drops the Provider suffix the other field carries, but it still holds a Provider, so
   * a value is only obtained by calling get() on it.
   */
  private final Provider<RouteSyncDataProvider> routeSyncDataProvider;

  public RoutesDataModule_ProvideRouteRemoteDataSourceFactory(
      Provider<RoutesDataApi> routesDataApiProvider,
      Provider<RouteSyncDataProvider> routeSyncDataProvider) {
    this.routesDataApiProvider = routesDataApiProvider;
    this.routeSyncDataProvider = routeSyncDataProvider;
  }

  @Override
  public RouteRemoteDataSource get() {
    return provideRouteRemoteDataSource(routesDataApiProvider.get(), routeSyncDataProvider.get());
  }

  public static RoutesDataModule_ProvideRouteRemoteDataSourceFactory create(
      Provider<RoutesDataApi> routesDataApiProvider,
      Provider<RouteSyncDataProvider> routeSyncDataProvider) {
    return new RoutesDataModule_ProvideRouteRemoteDataSourceFactory(
        routesDataApiProvider, routeSyncDataProvider);
  }

  public static RouteRemoteDataSource provideRouteRemoteDataSource(
      RoutesDataApi routesDataApi, RouteSyncDataProvider routeSyncDataProvider) {
    return Preconditions.checkNotNull(
        RoutesDataModule.provideRouteRemoteDataSource(routesDataApi, routeSyncDataProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
