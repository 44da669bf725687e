/*
 * Supplies PerfProfileLocalDataSource by passing a DatabaseManager from its provider to
 * AircraftsDomainModule. get() resolves the manager per call, and the static proxy takes a
 * resolved one. Both throw NullPointerException if the module returns null.
 */
package com.norvino.smartsky.dagger.aircrafts;

import com.norvino.smartsky.data.aircraft.local.PerfProfileLocalDataSource;
import com.norvino.smartsky.database.sqlite.app.DatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AircraftsDomainModule_ProvidePerfProfileLocalDataSourceFactory implements Factory<PerfProfileLocalDataSource> {
  private final AircraftsDomainModule module;

  /**
   * The manager is fetched lazily inside get(), not when the factory is built.
   */
  private final Provider<DatabaseManager> databaseManagerProvider;

  public AircraftsDomainModule_ProvidePerfProfileLocalDataSourceFactory(
      AircraftsDomainModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public PerfProfileLocalDataSource get() {
    // Each get() repeats the lookup and the module call; this class keeps no instance between
    // calls.
    return Preconditions.checkNotNull(
        module.providePerfProfileLocalDataSource(databaseManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AircraftsDomainModule_ProvidePerfProfileLocalDataSourceFactory create(
      AircraftsDomainModule module, Provider<DatabaseManager> databaseManagerProvider) {
    return new AircraftsDomainModule_ProvidePerfProfileLocalDataSourceFactory(
        module, databaseManagerProvider);
  }

  /** Proxies {@link AircraftsDomainModule#providePerfProfileLocalDataSource(DatabaseManager)}. */
  public static PerfProfileLocalDataSource providePerfProfileLocalDataSource(
      AircraftsDomainModule instance, DatabaseManager databaseManager) {
    // Same non-null rule as get(); the caller supplies the manager.
    return Preconditions.checkNotNull(
        instance.providePerfProfileLocalDataSource(databaseManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
