/*
 * Builds the app-wide repositories for aeronautical navigation data on top of one shared database
 * manager. AeronauticalDatabaseManager is created once from Context and FileManager and passed to
 * every repository that takes one, so they all read through the same instance. Some repositories
 * are composed from others: the airport/heliport repository takes the runway repository, and the
 * airway segment repository takes both the designated point and navaid repositories, so Dagger
 * builds those first. The vector layer and user waypoint repositories take no arguments and get
 * nothing from the database manager here.
 */
package com.norvino.smartsky.dagger.application.modules

import android.content.Context

import com.norvino.smartsky.dagger.utils.FileManager
import com.norvino.smartsky.data.navdata.aeronautical.AirportHeliportRepository
import com.norvino.smartsky.data.navdata.aeronautical.AirportHeliportRepositoryImpl
import com.norvino.smartsky.data.navdata.aeronautical.AirspaceRepository
import com.norvino.smartsky.data.navdata.aeronautical.AirspaceRepositoryImpl
import com.norvino.smartsky.data.navdata.aeronautical.AirwaySegmentRepository
import com.norvino.smartsky.data.navdata.aeronautical.AirwaySegmentRepositoryImpl
import com.norvino.smartsky.data.navdata.aeronautical.DesignatedPointRepository
import com.norvino.smartsky.data.navdata.aeronautical.DesignatedPointRepositoryImpl
import com.norvino.smartsky.data.navdata.aeronautical.NavaidRepository
import com.norvino.smartsky.data.navdata.aeronautical.NavaidRepositoryImpl
import com.norvino.smartsky.data.navdata.aeronautical.RunwayRepository
import com.norvino.smartsky.data.navdata.aeronautical.RunwayRepositoryImpl
import com.norvino.smartsky.database.sqlite.aeronautical.AeronauticalDatabaseManager
import com.norvino.smartsky.database.sqlite.aeronautical.AeronauticalDatabaseManagerImpl
import com.norvino.smartsky.repository.UserWaypointsRepository
import com.norvino.smartsky.repository.UserWaypointsRepositoryImpl
import com.norvino.smartsky.repository.layers.VectorLayerRepository
import com.norvino.smartsky.repository.layers.VectorLayerRepositoryImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

@Module
object AeronauticalModule {
    @Provides
    @Singleton
    @JvmStatic
    fun provideDatabaseManger(
        context: Context,
        fileManager: FileManager
    ) : AeronauticalDatabaseManager {
        // Singleton so every repository below gets this one manager; without the scope each
        // injection point would get its own.
        return AeronauticalDatabaseManagerImpl(context, fileManager)
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideRunwayRepo(
        databaseManager: AeronauticalDatabaseManager
    ) : RunwayRepository {
        return RunwayRepositoryImpl(databaseManager)
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideAirportHeliportRepo(
        databaseManager: AeronauticalDatabaseManager,
        runwayRepository: RunwayRepository
    ) : AirportHeliportRepository {
        // Receives the singleton runway repository, so this repository and every direct
        // RunwayRepository user share one instance.
        return AirportHeliportRepositoryImpl(databaseManager, runwayRepository)
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideNavaidRepo(
        databaseManager: AeronauticalDatabaseManager
    ) : NavaidRepository {
        return NavaidRepositoryImpl(databaseManager)
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideDesignatedPointRepo(
        databaseManager: AeronauticalDatabaseManager
    ) : DesignatedPointRepository {
        return DesignatedPointRepositoryImpl(databaseManager)
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideAirwaySegmentRepo(
        databaseManager: AeronauticalDatabaseManager,
        designatedPointRepository: DesignatedPointRepository,
        navaidRepository: NavaidRepository
    ) : AirwaySegmentRepository {
        // Dagger resolves the two extra repositories from provideDesignatedPointRepo and
        // provideNavaidRepo; neither of those may depend back on this one, or the graph would have
        // a cycle.
        return AirwaySegmentRepositoryImpl(databaseManager, designatedPointRepository, navaidRepository)
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideAirspaceRepo(
        databaseManager: AeronauticalDatabaseManager
    ) : AirspaceRepository {
        return AirspaceRepositoryImpl(databaseManager)
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideVectorLayerRepo(
    ) : VectorLayerRepository {
        // Takes no dependencies and, unlike the repositories above, is not given the database
        // manager.
        return VectorLayerRepositoryImpl()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideUserWaypointRepo(
    ) : UserWaypointsRepository {
        return UserWaypointsRepositoryImpl()
    }
}
