/*
 * Supplies NavaidRepository instances from the aeronautical database manager through the static
 * AeronauticalModule.provideNavaidRepo. get() resolves the manager, calls the module and
 * null-checks the result.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.navdata.aeronautical.NavaidRepository;
import com.norvino.smartsky.database.sqlite.aeronautical.AeronauticalDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AeronauticalModule_ProvideNavaidRepoFactory implements Factory<NavaidRepository> {
  private final Provider<AeronauticalDatabaseManager> databaseManagerProvider;

  public AeronauticalModule_ProvideNavaidRepoFactory(Provider<AeronauticalDatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public NavaidRepository get() {
    // The manager is fetched and the module method invoked afresh on every call.
    return provideNavaidRepo(databaseManagerProvider.get());
  }

  public static AeronauticalModule_ProvideNavaidRepoFactory create(Provider<AeronauticalDatabaseManager> databaseManagerProvider) {
    return new AeronauticalModule_ProvideNavaidRepoFactory(databaseManagerProvider);
  }

  public static NavaidRepository provideNavaidRepo(AeronauticalDatabaseManager databaseManager) {
    // Throws NullPointerException with this message instead of returning null.
    return Preconditions.checkNotNull(AeronauticalModule.provideNavaidRepo(databaseManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
