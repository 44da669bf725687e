/*
 * Supplies AircraftLocalDataSource by passing a DatabaseManager, an AircraftTypeDataSource and a
 * PerfProfileLocalDataSource to AircraftsDomainModule. The other two data sources come from
 * providers, which may themselves be factories built on the same DatabaseManager. get() resolves
 * lazily, and the static proxy takes ready instances. Both reject a null result.
 */
package com.norvino.smartsky.dagger.aircrafts;

import com.norvino.smartsky.data.aircraft.local.AircraftLocalDataSource;
import com.norvino.smartsky.data.aircraft.local.AircraftTypeDataSource;
import com.norvino.smartsky.data.aircraft.local.PerfProfileLocalDataSource;
import com.norvino.smartsky.database.sqlite.app.DatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AircraftsDomainModule_ProvideAircraftLocalDataSourceFactory implements Factory<AircraftLocalDataSource> {
  private final AircraftsDomainModule module;

  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Resolved only in get(); this is where the type data source is supplied to the aircraft data
   * source.
   */
  private final Provider<AircraftTypeDataSource> typeDataSourceProvider;

  private final Provider<PerfProfileLocalDataSource> profileLocalDataSourceProvider;

  public AircraftsDomainModule_ProvideAircraftLocalDataSourceFactory(
      AircraftsDomainModule module,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<AircraftTypeDataSource> typeDataSourceProvider,
      Provider<PerfProfileLocalDataSource> profileLocalDataSourceProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.typeDataSourceProvider = typeDataSourceProvider;
    this.profileLocalDataSourceProvider = profileLocalDataSourceProvider;
  }

  @Override
  public AircraftLocalDataSource get() {
    // Providers are read left to right: database manager, type source, then profile source. Each
    // get() repeats all three lookups and the module call. A null data source throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideAircraftLocalDataSource(
            databaseManagerProvider.get(), typeDataSourceProvider.get(), profileLocalDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AircraftsDomainModule_ProvideAircraftLocalDataSourceFactory create(
      AircraftsDomainModule module,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<AircraftTypeDataSource> typeDataSourceProvider,
      Provider<PerfProfileLocalDataSource> profileLocalDataSourceProvider) {
    // Constructor helper only; it does not check any provider for null.
    return new AircraftsDomainModule_ProvideAircraftLocalDataSourceFactory(
        module, databaseManagerProvider, typeDataSourceProvider, profileLocalDataSourceProvider);
  }

  /** Proxies {@link AircraftsDomainModule#provideAircraftLocalDataSource(DatabaseManager,
   * AircraftTypeDataSource, PerfProfileLocalDataSource)}. */
  public static AircraftLocalDataSource provideAircraftLocalDataSource(
      AircraftsDomainModule instance,
      DatabaseManager databaseManager,
      AircraftTypeDataSource typeDataSource,
      PerfProfileLocalDataSource profileLocalDataSource) {
    // Same non-null rule as get(), with no provider lookups.
    return Preconditions.checkNotNull(
        instance.provideAircraftLocalDataSource(
            databaseManager, typeDataSource, profileLocalDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
