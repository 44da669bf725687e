/*
 * Builds the navigation objects as singletons for the Dagger graph. The LocationManager made from
 * the Context is handed to TrackRecorder, FlightTracker and RouteTracker, so all three share one
 * instance within the component. The RouteManager, backed by RouteLocalDataSource, is shared by
 * FlightTracker and RouteTracker.
 */
package com.norvino.smartsky.dagger.application.modules.location

import android.content.Context

import com.norvino.smartsky.data.route.local.RouteLocalDataSource
import com.norvino.smartsky.navigation.FlightTracker
import com.norvino.smartsky.navigation.LocationManager
import com.norvino.smartsky.navigation.LocationManagerImpl
import com.norvino.smartsky.navigation.RouteTracker
import com.norvino.smartsky.navigation.TrackRecorder
import com.norvino.smartsky.navigation.route.RouteManager
import com.norvino.smartsky.navigation.route.RouteManagerImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

/**
 * Dagger module for navigation components
 */
@Module
object NavigationModule {

    @Provides
    @Singleton
    @JvmStatic
    fun provideLocationManager(context: Context): LocationManager = LocationManagerImpl(context)

    @Provides
    @Singleton
    @JvmStatic
    fun provideFplRouteManager(routeLocalDataSource: RouteLocalDataSource): RouteManager =
        RouteManagerImpl(routeLocalDataSource)

    @Provides
    @Singleton
    @JvmStatic
    fun provideTrackRecorder(locationManager: LocationManager) = TrackRecorder(locationManager)

    @Provides
    @Singleton
    @JvmStatic
    fun provideFlightTracker(locationManager: LocationManager, routeManager: RouteManager) =
        FlightTracker(locationManager, routeManager)

    /**
     * RouteTracker takes the route manager first and the location manager second, the reverse of
     * this method's parameters; Dagger matches by type, so the parameter order here does not
     * matter.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideRouteTracker(
        locationManager: LocationManager,
        routeManager: RouteManager,
        trackRecorder: TrackRecorder
    ) = RouteTracker(routeManager, locationManager, trackRecorder)
}
