/*
 * Subcomponent for the main activity. It injects the activity and two top-level fragments from
 * MainModule, and it spawns child components for the map, airports, charts, menu and aircraft
 * screens. Each child can use the MainScope bindings, such as the main router and presenter.
 */
package com.norvino.smartsky.dagger.main

import com.norvino.smartsky.dagger.aircrafts.AircraftRootComponent
import com.norvino.smartsky.dagger.airports.AirportsComponent
import com.norvino.smartsky.dagger.airports.AirportsModule
import com.norvino.smartsky.dagger.charts.ChartModule
import com.norvino.smartsky.dagger.charts.ChartsComponent
import com.norvino.smartsky.dagger.map.MapComponent
import com.norvino.smartsky.dagger.map.MapModule
import com.norvino.smartsky.dagger.menu.MenuComponent
import com.norvino.smartsky.dagger.menu.MenuModule
import com.norvino.smartsky.ui.activity.main.MainActivity
import com.norvino.smartsky.ui.fragments.airports.AirportsFragment
import com.norvino.smartsky.ui.fragments.bai.BrowserFragment

import dagger.Subcomponent

@MainScope
@Subcomponent(modules = [MainModule::class])
interface MainComponent {

    //--------------------------------
    // Activities
    //--------------------------------

    fun inject(activity: MainActivity)

    //--------------------------------
    // Fragments
    //--------------------------------

    fun inject(libraryFragment: AirportsFragment)

    fun inject(baiFragment: BrowserFragment)


    //--------------------------------
    // Submodules
    //--------------------------------

    fun addMapComponent(mapModule: MapModule): MapComponent

    fun addAirportsComponent(airportsModule: AirportsModule): AirportsComponent

    /**
     * Each call returns a new child, so ChartScope objects are shared only by fragments injected
     * through the same returned instance.
     */
    fun addChartsComponent(chartModule: ChartModule): ChartsComponent

    fun addMenuComponent(menuModule: MenuModule): MenuComponent

    /**
     * The aircraft child is made through its builder rather than a module argument, so its inputs
     * are set on the builder before build.
     */
    fun getAircraftRootBuilder(): AircraftRootComponent.Builder
}
