/*
 * Builds a SuggestionsSearchUseCase from five repositories, each pulled from its own provider:
 * airport-heliport, navaid, designated-point, user-waypoint and airway-segment. get() resolves
 * them in that order and passes them to the static helper. The helper calls
 * MapModule.provideSuggestionsSearchUseCase and throws a NullPointerException on a null result.
 * MapModule_ProvideFlightPlanEditorHelperFactory in this package takes this use case type as an
 * input.
 */
package com.norvino.smartsky.dagger.map;

import com.norvino.smartsky.data.navdata.aeronautical.AirportHeliportRepository;
import com.norvino.smartsky.data.navdata.aeronautical.AirwaySegmentRepository;
import com.norvino.smartsky.data.navdata.aeronautical.DesignatedPointRepository;
import com.norvino.smartsky.data.navdata.aeronautical.NavaidRepository;
import com.norvino.smartsky.domain.route.SuggestionsSearchUseCase;
import com.norvino.smartsky.repository.UserWaypointsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapModule_ProvideSuggestionsSearchUseCaseFactory implements Factory<SuggestionsSearchUseCase> {
  private final MapModule module;

  private final Provider<AirportHeliportRepository> airportRepoProvider;

  private final Provider<NavaidRepository> navaidRepoProvider;

  private final Provider<DesignatedPointRepository> designatedPointRepoProvider;

  /**
   * The MapPresenterImpl factory in this package also takes UserWaypointsRepository, so both
   * factories draw on the same type.
   */
  private final Provider<UserWaypointsRepository> userWaypointsRepoProvider;

  private final Provider<AirwaySegmentRepository> airwaySegmentRepositoryProvider;

  /**
   * Only stores the module and the five providers; no repository is requested until get() runs.
   */
  public MapModule_ProvideSuggestionsSearchUseCaseFactory(MapModule module,
      Provider<AirportHeliportRepository> airportRepoProvider,
      Provider<NavaidRepository> navaidRepoProvider,
      Provider<DesignatedPointRepository> designatedPointRepoProvider,
      Provider<UserWaypointsRepository> userWaypointsRepoProvider,
      Provider<AirwaySegmentRepository> airwaySegmentRepositoryProvider) {
    this.module = module;
    this.airportRepoProvider = airportRepoProvider;
    this.navaidRepoProvider = navaidRepoProvider;
    this.designatedPointRepoProvider = designatedPointRepoProvider;
    this.userWaypointsRepoProvider = userWaypointsRepoProvider;
    this.airwaySegmentRepositoryProvider = airwaySegmentRepositoryProvider;
  }

  @Override
  public SuggestionsSearchUseCase get() {
    // Arguments are evaluated left to right, so the airport provider is asked first and the
    // airway-segment provider last. If one throws, the later providers are skipped and the module
    // is not called. Nothing is cached, so every call repeats the whole sequence.
    return provideSuggestionsSearchUseCase(
        module, airportRepoProvider.get(), navaidRepoProvider.get(), designatedPointRepoProvider.get(), userWaypointsRepoProvider.get(), airwaySegmentRepositoryProvider.get());
  }

  public static MapModule_ProvideSuggestionsSearchUseCaseFactory create(MapModule module,
      Provider<AirportHeliportRepository> airportRepoProvider,
      Provider<NavaidRepository> navaidRepoProvider,
      Provider<DesignatedPointRepository> designatedPointRepoProvider,
      Provider<UserWaypointsRepository> userWaypointsRepoProvider,
      Provider<AirwaySegmentRepository> airwaySegmentRepositoryProvider) {
    return new MapModule_ProvideSuggestionsSearchUseCaseFactory(module, airportRepoProvider, navaidRepoProvider, designatedPointRepoProvider, userWaypointsRepoProvider, airwaySegmentRepositoryProvider);
  }

  public static SuggestionsSearchUseCase provideSuggestionsSearchUseCase(MapModule instance,
      AirportHeliportRepository airportRepo, NavaidRepository navaidRepo,
      DesignatedPointRepository designatedPointRepo, UserWaypointsRepository userWaypointsRepo,
      AirwaySegmentRepository airwaySegmentRepository) {
    // The five repositories reach the module in the order received, and checkNotNull returns the
    // use case unchanged when it is not null.
    return Preconditions.checkNotNull(instance.provideSuggestionsSearchUseCase(airportRepo, navaidRepo, designatedPointRepo, userWaypointsRepo, airwaySegmentRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
