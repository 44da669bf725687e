/*
 * Builds a MapTapSearchUseCase through MapModule.provideMapTapSearchUseCase from airport-heliport,
 * navaid and designated-point repositories, each pulled from its own provider. get() resolves the
 * three repositories in that order and hands them to the static helper, which calls the module and
 * rejects a null result. The MapPresenterImpl factory in this package takes this use case type as
 * one of its inputs.
 */
package com.norvino.smartsky.dagger.map;

import com.norvino.smartsky.data.navdata.aeronautical.AirportHeliportRepository;
import com.norvino.smartsky.data.navdata.aeronautical.DesignatedPointRepository;
import com.norvino.smartsky.data.navdata.aeronautical.NavaidRepository;
import com.norvino.smartsky.domain.map.MapTapSearchUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapModule_ProvideMapTapSearchUseCaseFactory implements Factory<MapTapSearchUseCase> {
  private final MapModule module;

  private final Provider<AirportHeliportRepository> airportRepoProvider;

  private final Provider<NavaidRepository> navaidRepoProvider;

  /**
   * This yields a DesignatedPointRepository, which is passed to the module as its third argument.
   */
  private final Provider<DesignatedPointRepository> designatedPointProvider;

  public MapModule_ProvideMapTapSearchUseCaseFactory(MapModule module,
      Provider<AirportHeliportRepository> airportRepoProvider,
      Provider<NavaidRepository> navaidRepoProvider,
      Provider<DesignatedPointRepository> designatedPointProvider) {
    this.module = module;
    this.airportRepoProvider = airportRepoProvider;
    this.navaidRepoProvider = navaidRepoProvider;
    this.designatedPointProvider = designatedPointProvider;
  }

  @Override
  public MapTapSearchUseCase get() {
    // Every call fetches all three repositories before the module runs. If one provider throws,
    // the providers after it are not asked and the module is not called.
    return provideMapTapSearchUseCase(
        module, airportRepoProvider.get(), navaidRepoProvider.get(), designatedPointProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order.
   */
  public static MapModule_ProvideMapTapSearchUseCaseFactory create(MapModule module,
      Provider<AirportHeliportRepository> airportRepoProvider,
      Provider<NavaidRepository> navaidRepoProvider,
      Provider<DesignatedPointRepository> designatedPointProvider) {
    return new MapModule_ProvideMapTapSearchUseCaseFactory(module, airportRepoProvider, navaidRepoProvider, designatedPointProvider);
  }

  public static MapTapSearchUseCase provideMapTapSearchUseCase(MapModule instance,
      AirportHeliportRepository airportRepo, NavaidRepository navaidRepo,
      DesignatedPointRepository designatedPoint) {
    return Preconditions.checkNotNull(instance.provideMapTapSearchUseCase(airportRepo, navaidRepo, designatedPoint), "Cannot return null from a non-@Nullable @Provides method");
  }
}
