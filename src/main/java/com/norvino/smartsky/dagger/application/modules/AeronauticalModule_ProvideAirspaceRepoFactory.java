/*
 * Produces AirspaceRepository instances from the aeronautical database manager via the static
 * AeronauticalModule.provideAirspaceRepo. The factory holds only the database manager provider;
 * get() resolves it and returns the module's result after a null check.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.navdata.aeronautical.AirspaceRepository;
import com.norvino.smartsky.database.sqlite.aeronautical.AeronauticalDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AeronauticalModule_ProvideAirspaceRepoFactory implements Factory<AirspaceRepository> {
  private final Provider<AeronauticalDatabaseManager> databaseManagerProvider;

  public AeronauticalModule_ProvideAirspaceRepoFactory(Provider<AeronauticalDatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public AirspaceRepository get() {
    // Each call fetches the manager again and invokes the module method anew; nothing is kept
    // here.
    return provideAirspaceRepo(databaseManagerProvider.get());
  }

  public static AeronauticalModule_ProvideAirspaceRepoFactory create(Provider<AeronauticalDatabaseManager> databaseManagerProvider) {
    return new AeronauticalModule_ProvideAirspaceRepoFactory(databaseManagerProvider);
  }

  public static AirspaceRepository provideAirspaceRepo(AeronauticalDatabaseManager databaseManager) {
    // Throws NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(AeronauticalModule.provideAirspaceRepo(databaseManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
