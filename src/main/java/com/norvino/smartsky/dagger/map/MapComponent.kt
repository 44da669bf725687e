/*
 * Dagger subcomponent for the map screen, built from MapModule together with NotamModule. It does
 * two jobs. Its factory methods spawn child components for the meteo, nearby, map engine, route
 * selection, settings, route, search and NOTAM parts, and each child can use the MapScope
 * bindings. Its inject methods fill the injected members of presenter instances that already
 * exist. A presenter's injected fields are usable only after inject has been called on that
 * instance.
 */
package com.norvino.smartsky.dagger.map

import com.norvino.smartsky.dagger.map.engine.MapEngineComponent
import com.norvino.smartsky.dagger.map.engine.MapEngineModule
import com.norvino.smartsky.dagger.map.meteo.MeteoComponent
import com.norvino.smartsky.dagger.map.meteo.MeteoModule
import com.norvino.smartsky.dagger.map.nearby.NearbyComponent
import com.norvino.smartsky.dagger.map.nearby.NearbyModule
import com.norvino.smartsky.dagger.map.route.RouteComponent
import com.norvino.smartsky.dagger.map.search.MapSearchComponent
import com.norvino.smartsky.dagger.map.selection.RouteSelectionComponent
import com.norvino.smartsky.dagger.map.selection.RouteSelectionModule
import com.norvino.smartsky.dagger.map.settings.SettingsComponent
import com.norvino.smartsky.dagger.map.settings.SettingsModule
import com.norvino.smartsky.dagger.notam.NotamComponent
import com.norvino.smartsky.dagger.notam.NotamModule
import com.norvino.smartsky.ui.dialogs.charts.ChartsPlatesListPresenterImpl
import com.norvino.smartsky.ui.fragments.map.info.details.ProcedurePointDetailsPresenter
import com.norvino.smartsky.ui.fragments.map.info.details.presentation.AirportDetailsPresenter
import com.norvino.smartsky.ui.fragments.map.info.details.presentation.AirspaceDetailsPresenter
import com.norvino.smartsky.ui.fragments.map.info.details.presentation.AirwaySegmentDetailsPresenter
import com.norvino.smartsky.ui.fragments.map.info.details.presentation.DesignatedPointDetailsPresenter
import com.norvino.smartsky.ui.fragments.map.info.details.presentation.NavaidDetailsPresenter
import com.norvino.smartsky.ui.fragments.map.info.details.presentation.UserWaypointDetailsPresenter
import com.norvino.smartsky.ui.fragments.map.info.meteo.MeteoPresenter
import com.norvino.smartsky.ui.fragments.map.info.notam.NotamPresenter

import dagger.Subcomponent

/**
 * Current Dagger component contains all dependencies for Map screen and its children.
 */
@MapScope
@Subcomponent(modules = [MapModule::class,
    NotamModule::class
])
/**
 * MainComponent.addMapComponent passes only MapModule, so Dagger must be able to instantiate
 * NotamModule by itself.
 */
interface MapComponent {

    //--------------------------------
    // Subcomponents
    //--------------------------------

    fun addMeteoComponent(meteoModule: MeteoModule): MeteoComponent
    fun addNearbyComponent(nearbyModule: NearbyModule): NearbyComponent
    fun addMapEngineComponent(mapEngineModule: MapEngineModule): MapEngineComponent
    fun addRouteSelectionComponent(module: RouteSelectionModule): RouteSelectionComponent
    fun addSettingsComponent(settingsModule: SettingsModule): SettingsComponent
    /**
     * Children created without a module argument can only use modules that Dagger can create on
     * its own.
     */
    fun addRouteComponent(): RouteComponent
    fun addSearchComponent(): MapSearchComponent

    fun addNotamComponent(): NotamComponent

    /**
     * Fills a dialog presenter from the map graph, so it sees the same MapScope instances as the
     * map screen.
     */
    fun inject(chartsPlatesListPresenterImpl: ChartsPlatesListPresenterImpl)

    //--------------------------------------
    // FLIGHT INFO PRESENTERS
    //--------------------------------------

    fun inject(procedurePointDetailsPresenter: ProcedurePointDetailsPresenter)
    /**
     * Each detail presenter needs its own overload, because members injection follows the
     * argument's declared type.
     */
    fun inject(airportDetailsPresenter: AirportDetailsPresenter)
    fun inject(controlAreaDetailsPresenter: AirspaceDetailsPresenter)
    fun inject(airwaySegmentPresenter: AirwaySegmentDetailsPresenter)
    fun inject(designatedPointDetailsPresenter: DesignatedPointDetailsPresenter)
    fun inject(navaidDetailsPresenter: NavaidDetailsPresenter)
    fun inject(userWaypointDetailsPresenter: UserWaypointDetailsPresenter)

    fun inject(meteoPresenter: MeteoPresenter)

    fun inject(notamPresenter: NotamPresenter)
}
