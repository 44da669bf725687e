/*
 * Supplies a RouteLocalDataSource that RoutesDataModule assembles from three collaborators: a
 * DatabaseManager, a WayPointsConverter and a WayPointsLinker. The constructor only stores the
 * three providers, and nothing is resolved until get() runs. get() fetches each one and forwards
 * them in that order to the static provideRouteLocalDataSource. That method wraps the module call
 * in a null check, so a null from the module fails here instead of later in a caller.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.route.WayPointsConverter;
import com.norvino.smartsky.data.route.WayPointsLinker;
import com.norvino.smartsky.data.route.local.RouteLocalDataSource;
import com.norvino.smartsky.database.sqlite.app.DatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoutesDataModule_ProvideRouteLocalDataSourceFactory implements Factory<RouteLocalDataSource> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<WayPointsConverter> wayPointsConverterProvider;

  private final Provider<WayPointsLinker> wayPointsLinkerProvider;

  public RoutesDataModule_ProvideRouteLocalDataSourceFactory(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<WayPointsConverter> wayPointsConverterProvider,
      Provider<WayPointsLinker> wayPointsLinkerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.wayPointsConverterProvider = wayPointsConverterProvider;
    this.wayPointsLinkerProvider = wayPointsLinkerProvider;
  }

  @Override
  public RouteLocalDataSource get() {
    // Java evaluates the arguments left to right, so the DatabaseManager provider is called before
    // the converter and linker providers.
    return provideRouteLocalDataSource(
        databaseManagerProvider.get(),
        wayPointsConverterProvider.get(),
        wayPointsLinkerProvider.get());
  }

  public static RoutesDataModule_ProvideRouteLocalDataSourceFactory create(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<WayPointsConverter> wayPointsConverterProvider,
      Provider<WayPointsLinker> wayPointsLinkerProvider) {
    return new RoutesDataModule_ProvideRouteLocalDataSourceFactory(
        databaseManagerProvider, wayPointsConverterProvider, wayPointsLinkerProvider);
  }

  /**
   * Usable without a factory instance when the three objects are already at hand; the null check
   * still applies.
   */
  public static RouteLocalDataSource provideRouteLocalDataSource(
      DatabaseManager databaseManager,
      WayPointsConverter wayPointsConverter,
      WayPointsLinker wayPointsLinker) {
    return Preconditions.checkNotNull(
        RoutesDataModule.provideRouteLocalDataSource(
            databaseManager, wayPointsConverter, wayPointsLinker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
