/*
 * Supplies a WayPointsLinker that RoutesDataModule builds from seven sources. Five are
 * repositories, for airports and heliports, navaids, designated points, user waypoints and airway
 * segments, and the other two are a local procedures data source and a procedures parser. The
 * constructor and create() only store the seven providers. get() resolves each one at call time
 * and passes them, in the declared order, to the static provideWayPointsLinker, which forwards to
 * the module and throws a NullPointerException if the module returns null.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.navdata.aeronautical.AirportHeliportRepository;
import com.norvino.smartsky.data.navdata.aeronautical.AirwaySegmentRepository;
import com.norvino.smartsky.data.navdata.aeronautical.DesignatedPointRepository;
import com.norvino.smartsky.data.navdata.aeronautical.NavaidRepository;
import com.norvino.smartsky.data.procedures.local.ProceduresLocalDataSource;
import com.norvino.smartsky.data.route.WayPointsLinker;
import com.norvino.smartsky.models.procedures.ProceduresParser;
import com.norvino.smartsky.repository.UserWaypointsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoutesDataModule_ProvideWayPointsLinkerFactory implements Factory<WayPointsLinker> {
  /**
   * Each provider field is final and set once in the constructor; the factory adds no caching, so
   * how often a repository is obtained depends on the provider supplied.
   */
  private final Provider<AirportHeliportRepository> airportHeliportRepositoryProvider;

  private final Provider<NavaidRepository> navaidRepositoryProvider;

  private final Provider<DesignatedPointRepository> designatedPointRepositoryProvider;

  private final Provider<UserWaypointsRepository> userWaypointsRepositoryProvider;

  private final Provider<AirwaySegmentRepository> airwaySegmentRepositoryProvider;

  private final Provider<ProceduresLocalDataSource> proceduresLocalDataSourceProvider;

  private final Provider<ProceduresParser> proceduresParserProvider;

  /**
   * All seven parameter types are distinct, so passing them in a different order fails to compile
   * rather than wiring the wrong repository.
   */
  public RoutesDataModule_ProvideWayPointsLinkerFactory(
      Provider<AirportHeliportRepository> airportHeliportRepositoryProvider,
      Provider<NavaidRepository> navaidRepositoryProvider,
      Provider<DesignatedPointRepository> designatedPointRepositoryProvider,
      Provider<UserWaypointsRepository> userWaypointsRepositoryProvider,
      Provider<AirwaySegmentRepository> airwaySegmentRepositoryProvider,
      Provider<ProceduresLocalDataSource> proceduresLocalDataSourceProvider,
      Provider<ProceduresParser> proceduresParserProvider) {
    this.airportHeliportRepositoryProvider = airportHeliportRepositoryProvider;
    this.navaidRepositoryProvider = navaidRepositoryProvider;
    this.designatedPointRepositoryProvider = designatedPointRepositoryProvider;
    this.userWaypointsRepositoryProvider = userWaypointsRepositoryProvider;
    this.airwaySegmentRepositoryProvider = airwaySegmentRepositoryProvider;
    this.proceduresLocalDataSourceProvider = proceduresLocalDataSourceProvider;
    this.proceduresParserProvider = proceduresParserProvider;
  }

  @Override
  public WayPointsLinker get() {
    // All seven provider calls happen on every get(), in argument order from the airport and
    // heliport repository to the procedures parser.
    return provideWayPointsLinker(
        airportHeliportRepositoryProvider.get(),
        navaidRepositoryProvider.get(),
        designatedPointRepositoryProvider.get(),
        userWaypointsRepositoryProvider.get(),
        airwaySegmentRepositoryProvider.get(),
        proceduresLocalDataSourceProvider.get(),
        proceduresParserProvider.get());
  }

  /**
   * Static creation point equivalent to the constructor; it keeps no shared instance because each
   * factory carries its own providers.
   */
  public static RoutesDataModule_ProvideWayPointsLinkerFactory create(
      Provider<AirportHeliportRepository> airportHeliportRepositoryProvider,
      Provider<NavaidRepository> navaidRepositoryProvider,
      Provider<DesignatedPointRepository> designatedPointRepositoryProvider,
      Provider<UserWaypointsRepository> userWaypointsRepositoryProvider,
      Provider<AirwaySegmentRepository> airwaySegmentRepositoryProvider,
      Provider<ProceduresLocalDataSource> proceduresLocalDataSourceProvider,
      Provider<ProceduresParser> proceduresParserProvider) {
    return new RoutesDataModule_ProvideWayPointsLinkerFactory(
        airportHeliportRepositoryProvider,
        navaidRepositoryProvider,
        designatedPointRepositoryProvider,
        userWaypointsRepositoryProvider,
        airwaySegmentRepositoryProvider,
        proceduresLocalDataSourceProvider,
        proceduresParserProvider);
  }

  /**
   * Static entry that lets a caller whose seven objects are already resolved build the linker
   * without any providers, still subject to the null check.
   */
  public static WayPointsLinker provideWayPointsLinker(
      AirportHeliportRepository airportHeliportRepository,
      NavaidRepository navaidRepository,
      DesignatedPointRepository designatedPointRepository,
      UserWaypointsRepository userWaypointsRepository,
      AirwaySegmentRepository airwaySegmentRepository,
      ProceduresLocalDataSource proceduresLocalDataSource,
      ProceduresParser proceduresParser) {
    // The message states the rule being enforced: the module method is not marked @Nullable, so a
    // null return is treated as an error.
    return Preconditions.checkNotNull(
        RoutesDataModule.provideWayPointsLinker(
            airportHeliportRepository,
            navaidRepository,
            designatedPointRepository,
            userWaypointsRepository,
            airwaySegmentRepository,
            proceduresLocalDataSource,
            proceduresParser),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
