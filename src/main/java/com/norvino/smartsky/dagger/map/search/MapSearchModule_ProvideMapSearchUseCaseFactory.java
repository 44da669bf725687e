/*
 * Produces a MapSearchUseCase from four repositories: airports and heliports, navaids, designated
 * points and user waypoints. Unlike the route factories, this one keeps no module object, because
 * the module's provide method is static and is called on the class itself. Each get pulls the four
 * repositories from their providers in that order, passes them straight through and rejects a null
 * result.
 */
package com.norvino.smartsky.dagger.map.search;

import com.norvino.smartsky.data.navdata.aeronautical.AirportHeliportRepository;
import com.norvino.smartsky.data.navdata.aeronautical.DesignatedPointRepository;
import com.norvino.smartsky.data.navdata.aeronautical.NavaidRepository;
import com.norvino.smartsky.domain.map.search.MapSearchUseCase;
import com.norvino.smartsky.repository.UserWaypointsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapSearchModule_ProvideMapSearchUseCaseFactory implements Factory<MapSearchUseCase> {
  /**
   * Only providers are held, and they are read lazily, so creating this factory does not touch any
   * repository.
   */
  private final Provider<AirportHeliportRepository> airportRepoProvider;

  private final Provider<NavaidRepository> navaidRepoProvider;

  private final Provider<DesignatedPointRepository> designatedPointRepoProvider;

  private final Provider<UserWaypointsRepository> userWaypointsRepoProvider;

  public MapSearchModule_ProvideMapSearchUseCaseFactory(Provider<AirportHeliportRepository> airportRepoProvider, Provider<NavaidRepository> navaidRepoProvider, Provider<DesignatedPointRepository> designatedPointRepoProvider, Provider<UserWaypointsRepository> userWaypointsRepoProvider) {
    this.airportRepoProvider = airportRepoProvider;
    this.navaidRepoProvider = navaidRepoProvider;
    this.designatedPointRepoProvider = designatedPointRepoProvider;
    this.userWaypointsRepoProvider = userWaypointsRepoProvider;
  }

  @Override
  public MapSearchUseCase get() {
    // Every get makes a new call to the module. Whether the repositories are shared between calls
    // depends on their own providers, not on this class.
    return provideMapSearchUseCase(airportRepoProvider.get(), navaidRepoProvider.get(), designatedPointRepoProvider.get(), userWaypointsRepoProvider.get());
  }

  public static MapSearchModule_ProvideMapSearchUseCaseFactory create(Provider<AirportHeliportRepository> airportRepoProvider, Provider<NavaidRepository> navaidRepoProvider, Provider<DesignatedPointRepository> designatedPointRepoProvider, Provider<UserWaypointsRepository> userWaypointsRepoProvider) {
    return new MapSearchModule_ProvideMapSearchUseCaseFactory(airportRepoProvider, navaidRepoProvider, designatedPointRepoProvider, userWaypointsRepoProvider);
  }

  public static MapSearchUseCase provideMapSearchUseCase(AirportHeliportRepository airportRepo, NavaidRepository navaidRepo, DesignatedPointRepository designatedPointRepo, UserWaypointsRepository userWaypointsRepo) {
    // Static entry point that can be used without a factory instance. It throws a
    // NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(MapSearchModule.provideMapSearchUseCase(airportRepo, navaidRepo, designatedPointRepo, userWaypointsRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
