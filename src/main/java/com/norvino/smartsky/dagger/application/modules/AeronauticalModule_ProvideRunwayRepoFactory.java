/*
 * Supplies RunwayRepository instances from the aeronautical database manager via the static
 * AeronauticalModule.provideRunwayRepo. get() resolves the manager, calls the module and rejects a
 * null repository.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.navdata.aeronautical.RunwayRepository;
import com.norvino.smartsky.database.sqlite.aeronautical.AeronauticalDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AeronauticalModule_ProvideRunwayRepoFactory implements Factory<RunwayRepository> {
  /**
   * No module instance is kept; the static module method needs only the database manager.
   */
  private final Provider<AeronauticalDatabaseManager> databaseManagerProvider;

  public AeronauticalModule_ProvideRunwayRepoFactory(Provider<AeronauticalDatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public RunwayRepository get() {
    return provideRunwayRepo(databaseManagerProvider.get());
  }

  public static AeronauticalModule_ProvideRunwayRepoFactory create(Provider<AeronauticalDatabaseManager> databaseManagerProvider) {
    return new AeronauticalModule_ProvideRunwayRepoFactory(databaseManagerProvider);
  }

  public static RunwayRepository provideRunwayRepo(AeronauticalDatabaseManager databaseManager) {
    // A null result is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(AeronauticalModule.provideRunwayRepo(databaseManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
