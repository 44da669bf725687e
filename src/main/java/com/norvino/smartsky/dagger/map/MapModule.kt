/*
 * Builds the map screen's shared services from the MapFragment passed in. These are the router
 * that places child panels, the search use cases over the navigation data repositories, the NOTAM
 * settings, automatic night mode and the route editing helpers, and all of them feed
 * MapPresenterImpl. Every binding is MapScope, so each object is created once per MapComponent and
 * reused by the map screen and its children. The fragment is used only to reach its child fragment
 * manager and its view, and both are read when a binding is first requested.
 */
package com.norvino.smartsky.dagger.map

import android.content.Context

import com.norvino.smartsky.R
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.data.navdata.aeronautical.AirportHeliportRepository
import com.norvino.smartsky.data.navdata.aeronautical.AirwaySegmentRepository
import com.norvino.smartsky.data.navdata.aeronautical.DesignatedPointRepository
import com.norvino.smartsky.data.navdata.aeronautical.NavaidRepository
import com.norvino.smartsky.data.navdata.local.NavDataLocalDataSource
import com.norvino.smartsky.domain.map.MapTapSearchUseCase
import com.norvino.smartsky.domain.map.MapTapSearchUseCaseImpl
import com.norvino.smartsky.domain.route.SuggestionsSearchUseCase
import com.norvino.smartsky.domain.route.SuggestionsSearchUseCaseImpl
import com.norvino.smartsky.models.NotamSettingsProvider
import com.norvino.smartsky.navigation.LocationManager
import com.norvino.smartsky.navigation.route.RouteManager
import com.norvino.smartsky.repository.UserWaypointsRepository
import com.norvino.smartsky.ui.fragments.map.MapFragment
import com.norvino.smartsky.ui.fragments.map.MapPresenter
import com.norvino.smartsky.ui.fragments.map.MapPresenterImpl
import com.norvino.smartsky.ui.fragments.map.MapRouter
import com.norvino.smartsky.ui.fragments.map.MapRouterPhoneImpl
import com.norvino.smartsky.ui.fragments.map.MapRouterTabletImpl
import com.norvino.smartsky.ui.fragments.route.RouteSuggestionHelper
import com.norvino.smartsky.ui.fragments.route.editor.RouteEditorHelper
import com.norvino.smartsky.utils.AutoNightModeDetector

import dagger.Module
import dagger.Provides

/**
 * Module with dependencies used by Map screen and its children.
 */
@Module
class MapModule(private val mapFragment: MapFragment) {

    @MapScope
    @Provides
    fun provideMapRouter(context: Context): MapRouter =
        if (DisplayUtils.isPhone(context)) {
            MapRouterPhoneImpl(context, mapFragment.childFragmentManager,
                R.id.routeViewContainer, R.id.bottomSheet)
        } else {
            MapRouterTabletImpl(context, mapFragment.childFragmentManager,
                R.id.sidePanel)
        }

    @MapScope
    @Provides
    fun provideMapTapSearchUseCase(airportRepo: AirportHeliportRepository,
                                   navaidRepo: NavaidRepository,
                                   designatedPoint: DesignatedPointRepository): MapTapSearchUseCase =
        MapTapSearchUseCaseImpl(airportRepo, navaidRepo, designatedPoint)

    @MapScope
    @Provides
    fun provideNotamSettings(navDataLocalDataSource: NavDataLocalDataSource) =
        NotamSettingsProvider(navDataLocalDataSource)

    @MapScope
    @Provides
    fun provideAutoNightModeDetector(locationManager: LocationManager) = AutoNightModeDetector(locationManager)

    @MapScope
    @Provides
    fun provideSuggestionsSearchUseCase(airportRepo: AirportHeliportRepository,
                                        navaidRepo: NavaidRepository,
                                        designatedPointRepo: DesignatedPointRepository,
                                        userWaypointsRepo: UserWaypointsRepository,
                                        airwaySegmentRepository: AirwaySegmentRepository): SuggestionsSearchUseCase =
        SuggestionsSearchUseCaseImpl(airportRepo, navaidRepo, designatedPointRepo, userWaypointsRepo, airwaySegmentRepository)

    @MapScope
    @Provides
    fun provideFlightPlanEditorHelper(suggestionsSearchUseCase: SuggestionsSearchUseCase,
                                      routeManager: RouteManager): RouteEditorHelper =
        RouteEditorHelper(suggestionsSearchUseCase, routeManager)

    /**
     * Implementation of MapPresenter.
     */
    @MapScope
    @Provides
    fun provideMapPresenterImpl(context: Context,
                                fileUtils: FileUtils,
                                locationManager: LocationManager,
                                router: MapRouter,
                                routeEditorHelper: RouteEditorHelper,
                                autoNightModeDetector: AutoNightModeDetector,
                                notamSettingsProvider: NotamSettingsProvider,
                                userWaypointsRepository: UserWaypointsRepository,
                                mapTapSearchUseCase: MapTapSearchUseCase): MapPresenterImpl =
        MapPresenterImpl(context, fileUtils, locationManager, router, routeEditorHelper, autoNightModeDetector,
            notamSettingsProvider, userWaypointsRepository, mapTapSearchUseCase)

    @MapScope
    @Provides
    fun provideMapPresenter(presenter: MapPresenterImpl): MapPresenter =
        presenter

    @MapScope
    @Provides
    fun provideRouteSuggestionHelper(context: Context) : RouteSuggestionHelper =
        RouteSuggestionHelper(context, mapFragment.view,
            R.id.suggestionsContainer, R.id.hintGroup, R.id.suggestionsRecyclerView)
}
