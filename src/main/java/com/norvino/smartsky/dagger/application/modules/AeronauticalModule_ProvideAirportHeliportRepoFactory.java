/*
 * Builds AirportHeliportRepository instances by calling the static
 * AeronauticalModule.provideAirportHeliportRepo with the aeronautical database manager and a
 * RunwayRepository. Because the module method is static, the factory keeps only the two providers
 * and no module object. get() resolves both and passes the module's result through a null check.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.navdata.aeronautical.AirportHeliportRepository;
import com.norvino.smartsky.data.navdata.aeronautical.RunwayRepository;
import com.norvino.smartsky.database.sqlite.aeronautical.AeronauticalDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AeronauticalModule_ProvideAirportHeliportRepoFactory implements Factory<AirportHeliportRepository> {
  private final Provider<AeronauticalDatabaseManager> databaseManagerProvider;

  /**
   * The airport repository is handed a RunwayRepository from this provider rather than building
   * one itself.
   */
  private final Provider<RunwayRepository> runwayRepositoryProvider;

  public AeronauticalModule_ProvideAirportHeliportRepoFactory(Provider<AeronauticalDatabaseManager> databaseManagerProvider, Provider<RunwayRepository> runwayRepositoryProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.runwayRepositoryProvider = runwayRepositoryProvider;
  }

  @Override
  public AirportHeliportRepository get() {
    // The database manager is resolved before the runway repository, and both are fetched again on
    // each call.
    return provideAirportHeliportRepo(databaseManagerProvider.get(), runwayRepositoryProvider.get());
  }

  public static AeronauticalModule_ProvideAirportHeliportRepoFactory create(Provider<AeronauticalDatabaseManager> databaseManagerProvider, Provider<RunwayRepository> runwayRepositoryProvider) {
    return new AeronauticalModule_ProvideAirportHeliportRepoFactory(databaseManagerProvider, runwayRepositoryProvider);
  }

  public static AirportHeliportRepository provideAirportHeliportRepo(AeronauticalDatabaseManager databaseManager, RunwayRepository runwayRepository) {
    // A null repository from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(AeronauticalModule.provideAirportHeliportRepo(databaseManager, runwayRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
