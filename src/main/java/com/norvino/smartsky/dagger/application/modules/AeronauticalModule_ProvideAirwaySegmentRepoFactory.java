/*
 * Produces AirwaySegmentRepository instances through the static
 * AeronauticalModule.provideAirwaySegmentRepo, combining the aeronautical database manager with
 * the designated-point and navaid repositories. The factory keeps one provider per dependency and
 * no module instance. get() resolves all three and forwards them, and the static helper converts a
 * null result into a NullPointerException.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.navdata.aeronautical.AirwaySegmentRepository;
import com.norvino.smartsky.data.navdata.aeronautical.DesignatedPointRepository;
import com.norvino.smartsky.data.navdata.aeronautical.NavaidRepository;
import com.norvino.smartsky.database.sqlite.aeronautical.AeronauticalDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AeronauticalModule_ProvideAirwaySegmentRepoFactory implements Factory<AirwaySegmentRepository> {
  private final Provider<AeronauticalDatabaseManager> databaseManagerProvider;

  /**
   * Airway segments depend on two other repositories; the module method receives them ready-made,
   * so each comes from its own provider.
   */
  private final Provider<DesignatedPointRepository> designatedPointRepositoryProvider;

  private final Provider<NavaidRepository> navaidRepositoryProvider;

  public AeronauticalModule_ProvideAirwaySegmentRepoFactory(Provider<AeronauticalDatabaseManager> databaseManagerProvider, Provider<DesignatedPointRepository> designatedPointRepositoryProvider, Provider<NavaidRepository> navaidRepositoryProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.designatedPointRepositoryProvider = designatedPointRepositoryProvider;
    this.navaidRepositoryProvider = navaidRepositoryProvider;
  }

  @Override
  public AirwaySegmentRepository get() {
    // Arguments are evaluated left to right: database manager, then designated points, then
    // navaids. All three are requested on every call.
    return provideAirwaySegmentRepo(databaseManagerProvider.get(), designatedPointRepositoryProvider.get(), navaidRepositoryProvider.get());
  }

  public static AeronauticalModule_ProvideAirwaySegmentRepoFactory create(Provider<AeronauticalDatabaseManager> databaseManagerProvider, Provider<DesignatedPointRepository> designatedPointRepositoryProvider, Provider<NavaidRepository> navaidRepositoryProvider) {
    return new AeronauticalModule_ProvideAirwaySegmentRepoFactory(databaseManagerProvider, designatedPointRepositoryProvider, navaidRepositoryProvider);
  }

  /**
   * Can be called with already-built dependencies, bypassing the providers entirely.
   */
  public static AirwaySegmentRepository provideAirwaySegmentRepo(AeronauticalDatabaseManager databaseManager, DesignatedPointRepository designatedPointRepository, NavaidRepository navaidRepository) {
    return Preconditions.checkNotNull(AeronauticalModule.provideAirwaySegmentRepo(databaseManager, designatedPointRepository, navaidRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
