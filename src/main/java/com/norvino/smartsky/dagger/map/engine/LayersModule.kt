/*
 * Builds the map engine's layer controllers and renderers. Each one is scoped to MapEngineScope,
 * so one MapEngineComponent creates at most one instance of each. All of them draw on the
 * MapboxMap that MapEngineModule takes from the MapFragment, plus services such as RouteManager,
 * LocationManager and the data repositories. Some providers feed others: the RouteLayer bound here
 * goes to RouteLayerController, and the DirectToLineRenderer goes to DirectToLineController, so
 * each pair shares one instance within a component.
 */
package com.norvino.smartsky.dagger.map.engine

import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.view.ViewGroup

import com.mapbox.mapboxsdk.maps.MapboxMap
import com.norvino.smartsky.dagger.utils.FileManager
import com.norvino.smartsky.dagger.utils.ImageUtils
import com.norvino.smartsky.data.navdata.local.NavDataLocalDataSource
import com.norvino.smartsky.engine.mapbox.charts.ChartPlateLayerController
import com.norvino.smartsky.engine.mapbox.location.LocationLayerController
import com.norvino.smartsky.engine.mapbox.navdata.NavDataLayerController
import com.norvino.smartsky.engine.mapbox.notam.NotamLayerController
import com.norvino.smartsky.engine.mapbox.poi.UserWaypointsLayerController
import com.norvino.smartsky.engine.mapbox.procedures.ProceduresLayer
import com.norvino.smartsky.engine.mapbox.raster.RasterMapController
import com.norvino.smartsky.engine.mapbox.route.DirectToLineController
import com.norvino.smartsky.engine.mapbox.route.DirectToLineRenderer
import com.norvino.smartsky.engine.mapbox.route.RouteLayer
import com.norvino.smartsky.engine.mapbox.route.RouteLayerController
import com.norvino.smartsky.engine.mapbox.route.RouteLayerImpl
import com.norvino.smartsky.engine.mapbox.route.RunwayCenterLineLayerController
import com.norvino.smartsky.engine.mapbox.selection.SelectedFeatureLayerController
import com.norvino.smartsky.engine.mapbox.track.TrackLayerController
import com.norvino.smartsky.extensions.realm.useRealm
import com.norvino.smartsky.models.NotamSettingsProvider
import com.norvino.smartsky.models.settings.NavigationSettings
import com.norvino.smartsky.navigation.LocationManager
import com.norvino.smartsky.navigation.route.RouteManager
import com.norvino.smartsky.repository.NotamMbtilesRepository
import com.norvino.smartsky.ui.custom.mapruler.MapRulerController

import dagger.Module
import dagger.Provides

/**
 * Holds no state; its methods pass Dagger-supplied arguments into constructors, and the location
 * settings lookup is the only extra work.
 */
@Module
class LayersModule {

    @MapEngineScope
    @Provides
    fun provideMapRulerController(
        mapboxMap: MapboxMap,
        @MapViewContainer mapViewContainer: ViewGroup
    ) = MapRulerController(mapboxMap, mapViewContainer)

    @MapEngineScope
    @Provides
    fun providePoiLayer(mapboxMap: MapboxMap) = UserWaypointsLayerController(mapboxMap)

    /**
     * The controller receives both the local nav data source and the NOTAM tiles repository, the
     * same repository type that NotamLayerController gets below.
     */
    @MapEngineScope
    @Provides
    fun provideNavDataLayerController(
        mapboxMap: MapboxMap,
        assetsManager: AssetManager,
        fileManager: FileManager,
        navDataRepository: NavDataLocalDataSource,
        notamMbtilesRepository: NotamMbtilesRepository
    ) = NavDataLayerController(
        mapboxMap,
        assetsManager,
        fileManager,
        navDataRepository,
        notamMbtilesRepository
    )

    @MapEngineScope
    @Provides
    fun provideChartPlateLayerController(
        mapboxMap: MapboxMap,
        imageUtils: ImageUtils
    ) = ChartPlateLayerController(mapboxMap, imageUtils)

    @MapEngineScope
    @Provides
    fun provideSelectedFeaturesLayer(
        mapboxMap: MapboxMap
    ) = SelectedFeatureLayerController(mapboxMap)

    @MapEngineScope
    @Provides
    fun provideTrackLayer(
        mapboxMap: MapboxMap,
        context: Context
    ) = TrackLayerController(mapboxMap, context)

    /**
     * ProceduresLayer takes the context before the map, the reverse of this method's parameters;
     * RasterMapController below does the same with fileManager.
     */
    @MapEngineScope
    @Provides
    fun provideProceduresLayer(
        mapboxMap: MapboxMap,
        context: Context
    ) = ProceduresLayer(context, mapboxMap)

    @MapEngineScope
    @Provides
    fun provideRunwayCenterLineLayerController(
        mapboxMap: MapboxMap,
        resources: Resources,
        routeManager: RouteManager
    ) = RunwayCenterLineLayerController(mapboxMap, resources, routeManager)

    @MapEngineScope
    @Provides
    fun provideRasterMapController(
        mapboxMap: MapboxMap,
        fileManager: FileManager) = RasterMapController(fileManager, mapboxMap)

    /**
     * trackVectorMode is read once, from the first stored NavigationSettings record, when this
     * controller is provided; the !! throws if no record exists, which fails the injection.
     */
    @MapEngineScope
    @Provides
    fun provideLocationLayerController(
        mapboxMap: MapboxMap,
        imageUtils: ImageUtils,
        locationManager: LocationManager) = LocationLayerController(
            mapboxMap,
            imageUtils,
            locationManager,
            useRealm { where(NavigationSettings::class.java).findFirst()!! }.trackVectorMode
        )

    @MapEngineScope
    @Provides
    fun provideNotamLayerController(
        mapboxMap: MapboxMap,
        notamMbtilesRepository: NotamMbtilesRepository,
        notamSettingsProvider: NotamSettingsProvider
    ) = NotamLayerController(mapboxMap, notamMbtilesRepository, notamSettingsProvider)

    /**
     * Declaring RouteLayer as the return type binds the interface to RouteLayerImpl, so
     * RouteLayerController below receives this same scoped instance.
     */
    @MapEngineScope
    @Provides
    fun provideFplRouteLayer(
        mapboxMap: MapboxMap,
        context: Context
    ): RouteLayer = RouteLayerImpl(mapboxMap, context)

    @MapEngineScope
    @Provides
    fun provideRouteLayerController(
        mapboxMap: MapboxMap,
        routeLayer: RouteLayer,
        routeManager: RouteManager
    ) = RouteLayerController(mapboxMap, routeLayer, routeManager)

    @MapEngineScope
    @Provides
    fun provideDirectToLineRenderer(
        mapboxMap: MapboxMap,
        context: Context
    ) = DirectToLineRenderer(
        mapboxMap,
        context,
        1
    )

    /**
     * Receives the scoped DirectToLineRenderer from the provider above, so this controller and any
     * other injector of the renderer use the same object.
     */
    @MapEngineScope
    @Provides
    fun provideDirectToLineController(
        mapboxMap: MapboxMap,
        renderer: DirectToLineRenderer,
        routeManager: RouteManager,
        locationManager: LocationManager
    ) = DirectToLineController(
        mapboxMap,
        renderer,
        routeManager,
        locationManager
    )

}
