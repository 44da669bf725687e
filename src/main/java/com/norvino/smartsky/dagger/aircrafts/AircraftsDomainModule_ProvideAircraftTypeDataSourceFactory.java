/*
 * Supplies AircraftTypeDataSource by passing a DatabaseManager from its provider to
 * AircraftsDomainModule. get() looks up the manager on each call, and the static proxy takes it
 * directly. A null result from the module throws NullPointerException on either path.
 */
package com.norvino.smartsky.dagger.aircrafts;

import com.norvino.smartsky.data.aircraft.local.AircraftTypeDataSource;
import com.norvino.smartsky.database.sqlite.app.DatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AircraftsDomainModule_ProvideAircraftTypeDataSourceFactory implements Factory<AircraftTypeDataSource> {
  private final AircraftsDomainModule module;

  /**
   * Read only inside get(), so the manager's lifetime follows this provider.
   */
  private final Provider<DatabaseManager> databaseManagerProvider;

  public AircraftsDomainModule_ProvideAircraftTypeDataSourceFactory(
      AircraftsDomainModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public AircraftTypeDataSource get() {
    // Repeats the lookup and the module call on every get(); two calls may give two data sources
    // unless the module or its scoping shares one.
    return Preconditions.checkNotNull(
        module.provideAircraftTypeDataSource(databaseManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AircraftsDomainModule_ProvideAircraftTypeDataSourceFactory create(
      AircraftsDomainModule module, Provider<DatabaseManager> databaseManagerProvider) {
    return new AircraftsDomainModule_ProvideAircraftTypeDataSourceFactory(
        module, databaseManagerProvider);
  }

  /** Proxies {@link AircraftsDomainModule#provideAircraftTypeDataSource(DatabaseManager)}. */
  public static AircraftTypeDataSource provideAircraftTypeDataSource(
      AircraftsDomainModule instance, DatabaseManager databaseManager) {
    // Same null rule as get(), taking the manager from the caller.
    return Preconditions.checkNotNull(
        instance.provideAircraftTypeDataSource(databaseManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
