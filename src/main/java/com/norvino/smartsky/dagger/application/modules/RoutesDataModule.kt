/*
 * Builds the route storage and synchronisation chain. The waypoint linker draws on the
 * aeronautical repositories, user waypoints, the procedures store and the parser. The
 * SQLite-backed DatabaseManager, the converter and the linker form the local route source, which
 * feeds RouteSyncDataProvider, which the remote source in turn uses. The sync use case takes both
 * sources. Since every link is @Singleton, the remote source and the sync use case reach the same
 * local route source instance.
 */
package com.norvino.smartsky.dagger.application.modules

import android.content.Context

import com.norvino.smartsky.data.navdata.aeronautical.AirportHeliportRepository
import com.norvino.smartsky.data.navdata.aeronautical.AirwaySegmentRepository
import com.norvino.smartsky.data.navdata.aeronautical.DesignatedPointRepository
import com.norvino.smartsky.data.navdata.aeronautical.NavaidRepository
import com.norvino.smartsky.data.procedures.local.ProceduresLocalDataSource
import com.norvino.smartsky.data.route.WayPointsConverter
import com.norvino.smartsky.data.route.WayPointsLinker
import com.norvino.smartsky.data.route.local.RouteLocalDataSource
import com.norvino.smartsky.data.route.local.RouteLocalDataSourceImpl
import com.norvino.smartsky.data.route.remote.RouteRemoteDataSource
import com.norvino.smartsky.data.route.remote.RouteRemoteDataSourceImpl
import com.norvino.smartsky.database.sqlite.app.AppDatabase
import com.norvino.smartsky.database.sqlite.app.DatabaseManager
import com.norvino.smartsky.domain.route.RouteSyncDataProvider
import com.norvino.smartsky.domain.route.SyncDataUseCase
import com.norvino.smartsky.domain.route.SyncDataUseCaseImpl
import com.norvino.smartsky.models.procedures.ProceduresParser
import com.norvino.smartsky.network.baiservices.RoutesDataApi
import com.norvino.smartsky.repository.UserWaypointsRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

@Module
object RoutesDataModule {

    @Provides @JvmStatic @Singleton
    fun provideWayPointsConverter(): WayPointsConverter = WayPointsConverter()

    /**
     * Seven dependencies are passed positionally, so the argument order here must match
     * WayPointsLinker's constructor; the procedures store and parser come from ProceduresModule's
     * scoped bindings.
     */
    @Provides @JvmStatic @Singleton
    fun provideWayPointsLinker(
        airportHeliportRepository: AirportHeliportRepository,
        navaidRepository: NavaidRepository,
        designatedPointRepository: DesignatedPointRepository,
        userWaypointsRepository: UserWaypointsRepository,
        airwaySegmentRepository: AirwaySegmentRepository,
        proceduresLocalDataSource: ProceduresLocalDataSource,
        proceduresParser: ProceduresParser
    ): WayPointsLinker =
        WayPointsLinker(airportHeliportRepository, navaidRepository,designatedPointRepository,
            userWaypointsRepository, airwaySegmentRepository, proceduresLocalDataSource, proceduresParser)

    /**
     * Returns the concrete AppDatabase under the DatabaseManager type, so consumers depend only on
     * that type and one database object exists per component.
     */
    @Provides @JvmStatic @Singleton
    fun provideDatabaseManager (context: Context): DatabaseManager {
        return AppDatabase(context)
    }

    @Provides @JvmStatic @Singleton
    fun provideRouteLocalDataSource(
        databaseManager: DatabaseManager, wayPointsConverter: WayPointsConverter, wayPointsLinker: WayPointsLinker
    ): RouteLocalDataSource =
        RouteLocalDataSourceImpl(databaseManager, wayPointsConverter, wayPointsLinker)

    /**
     * Dagger keys this binding by its RouteSyncDataProvider return type; it wraps the local route
     * source so the remote source below can draw on it.
     */
    @Provides @JvmStatic @Singleton
    fun provideFplRouteSyncDataProvider (
        routeLocalDataSource: RouteLocalDataSource
    ): RouteSyncDataProvider = RouteSyncDataProvider(routeLocalDataSource)

    @Provides @JvmStatic @Singleton
    fun provideRouteRemoteDataSource(
        routesDataApi: RoutesDataApi,
        routeSyncDataProvider: RouteSyncDataProvider
    ): RouteRemoteDataSource = RouteRemoteDataSourceImpl(routesDataApi, routeSyncDataProvider)

    /**
     * Named arguments tie each source to its constructor parameter regardless of position.
     */
    @Provides @JvmStatic @Singleton
    fun provideSyncDataUseCase(
        localDataSource: RouteLocalDataSource,
        remoteDataSource: RouteRemoteDataSource
    ): SyncDataUseCase =
        SyncDataUseCaseImpl(
            localDataSource = localDataSource,
            remoteDataSource = remoteDataSource
        )
}
