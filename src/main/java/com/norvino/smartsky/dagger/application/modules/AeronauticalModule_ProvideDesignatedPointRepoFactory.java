/*
 * Supplies DesignatedPointRepository instances from the aeronautical database manager via the
 * static AeronauticalModule.provideDesignatedPointRepo. get() resolves the manager and returns the
 * module's result once checkNotNull has confirmed it is not null.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.navdata.aeronautical.DesignatedPointRepository;
import com.norvino.smartsky.database.sqlite.aeronautical.AeronauticalDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AeronauticalModule_ProvideDesignatedPointRepoFactory implements Factory<DesignatedPointRepository> {
  /**
   * The only input; no module object is stored because the module method is static.
   */
  private final Provider<AeronauticalDatabaseManager> databaseManagerProvider;

  public AeronauticalModule_ProvideDesignatedPointRepoFactory(Provider<AeronauticalDatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public DesignatedPointRepository get() {
    return provideDesignatedPointRepo(databaseManagerProvider.get());
  }

  public static AeronauticalModule_ProvideDesignatedPointRepoFactory create(Provider<AeronauticalDatabaseManager> databaseManagerProvider) {
    return new AeronauticalModule_ProvideDesignatedPointRepoFactory(databaseManagerProvider);
  }

  public static DesignatedPointRepository provideDesignatedPointRepo(AeronauticalDatabaseManager databaseManager) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(AeronauticalModule.provideDesignatedPointRepo(databaseManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
