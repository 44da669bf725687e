/*
 * Supplies a SqliteRoutesMigrationManager built from a Context and a RouteLocalDataSource. Both
 * providers are kept from construction and read only when get() runs. They are then passed, in
 * that order, through the static method to UtilsModule.provideSqliteRoutesMigrationManager. A null
 * result is rejected with a NullPointerException, so get() never returns null.
 */
package com.norvino.smartsky.dagger.utils;

import android.content.Context;

import com.norvino.smartsky.data.route.local.RouteLocalDataSource;
import com.norvino.smartsky.utils.SqliteRoutesMigrationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvideSqliteRoutesMigrationManagerFactory implements Factory<SqliteRoutesMigrationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<RouteLocalDataSource> routeLocalDataSourceProvider;

  public UtilsModule_ProvideSqliteRoutesMigrationManagerFactory(Provider<Context> contextProvider, Provider<RouteLocalDataSource> routeLocalDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.routeLocalDataSourceProvider = routeLocalDataSourceProvider;
  }

  @Override
  public SqliteRoutesMigrationManager get() {
    // The data source provider is queried on every call, so this factory holds no
    // RouteLocalDataSource of its own.
    return provideSqliteRoutesMigrationManager(contextProvider.get(), routeLocalDataSourceProvider.get());
  }

  public static UtilsModule_ProvideSqliteRoutesMigrationManagerFactory create(Provider<Context> contextProvider, Provider<RouteLocalDataSource> routeLocalDataSourceProvider) {
    return new UtilsModule_ProvideSqliteRoutesMigrationManagerFactory(contextProvider, routeLocalDataSourceProvider);
  }

  public static SqliteRoutesMigrationManager provideSqliteRoutesMigrationManager(Context context, RouteLocalDataSource routeLocalDataSource) {
    return Preconditions.checkNotNull(UtilsModule.provideSqliteRoutesMigrationManager(context, routeLocalDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
