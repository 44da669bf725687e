/*
 * Supplies GetNearbyPointsUseCase from five point sources: the airport/heliport, navaid and
 * designated-point repositories, the user waypoint repository and the vector layer repository.
 * Each source comes from its own provider and is resolved only when get() is called. The sources
 * are then passed in that order to NearbyModule.provideGetNearbyPointsUseCase. The resulting type
 * is also an input to the all-selected-objects factory and to the nearby presenter factory in this
 * package.
 */
package com.norvino.smartsky.dagger.map.nearby;

import com.norvino.smartsky.data.navdata.aeronautical.AirportHeliportRepository;
import com.norvino.smartsky.data.navdata.aeronautical.DesignatedPointRepository;
import com.norvino.smartsky.data.navdata.aeronautical.NavaidRepository;
import com.norvino.smartsky.domain.map.nearby.GetNearbyPointsUseCase;
import com.norvino.smartsky.repository.UserWaypointsRepository;
import com.norvino.smartsky.repository.layers.VectorLayerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NearbyModule_ProvideGetNearbyPointsUseCaseFactory implements Factory<GetNearbyPointsUseCase> {
  private final NearbyModule module;

  private final Provider<AirportHeliportRepository> airportRepoProvider;

  private final Provider<NavaidRepository> navaidRepoProvider;

  /**
   * Yields the DesignatedPointRepository that the module receives as its third argument.
   */
  private final Provider<DesignatedPointRepository> designatedPointProvider;

  private final Provider<UserWaypointsRepository> userWaypointsRepositoryProvider;

  private final Provider<VectorLayerRepository> vectorLayerRepositoryProvider;

  public NearbyModule_ProvideGetNearbyPointsUseCaseFactory(NearbyModule module, Provider<AirportHeliportRepository> airportRepoProvider, Provider<NavaidRepository> navaidRepoProvider, Provider<DesignatedPointRepository> designatedPointProvider, Provider<UserWaypointsRepository> userWaypointsRepositoryProvider, Provider<VectorLayerRepository> vectorLayerRepositoryProvider) {
    this.module = module;
    this.airportRepoProvider = airportRepoProvider;
    this.navaidRepoProvider = navaidRepoProvider;
    this.designatedPointProvider = designatedPointProvider;
    this.userWaypointsRepositoryProvider = userWaypointsRepositoryProvider;
    this.vectorLayerRepositoryProvider = vectorLayerRepositoryProvider;
  }

  @Override
  public GetNearbyPointsUseCase get() {
    // All five providers are read on each call, left to right, and nothing is stored between
    // calls. Whether the result is new or shared is up to the module.
    return provideGetNearbyPointsUseCase(module, airportRepoProvider.get(), navaidRepoProvider.get(), designatedPointProvider.get(), userWaypointsRepositoryProvider.get(), vectorLayerRepositoryProvider.get());
  }

  public static NearbyModule_ProvideGetNearbyPointsUseCaseFactory create(NearbyModule module, Provider<AirportHeliportRepository> airportRepoProvider, Provider<NavaidRepository> navaidRepoProvider, Provider<DesignatedPointRepository> designatedPointProvider, Provider<UserWaypointsRepository> userWaypointsRepositoryProvider, Provider<VectorLayerRepository> vectorLayerRepositoryProvider) {
    return new NearbyModule_ProvideGetNearbyPointsUseCaseFactory(module, airportRepoProvider, navaidRepoProvider, designatedPointProvider, userWaypointsRepositoryProvider, vectorLayerRepositoryProvider);
  }

  public static GetNearbyPointsUseCase provideGetNearbyPointsUseCase(NearbyModule instance, AirportHeliportRepository airportRepo, NavaidRepository navaidRepo, DesignatedPointRepository designatedPoint, UserWaypointsRepository userWaypointsRepository, VectorLayerRepository vectorLayerRepository) {
    // A null use case from the module is reported as a NullPointerException with this message
    // rather than returned.
    return Preconditions.checkNotNull(instance.provideGetNearbyPointsUseCase(airportRepo, navaidRepo, designatedPoint, userWaypointsRepository, vectorLayerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
