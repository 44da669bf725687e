/*
 * Subcomponent for the menu screen. It injects the menu fragment and two presenters, and it
 * creates the help, maps download, nav data download and user waypoints subcomponents as its
 * children. Those children can use MenuScope bindings such as MenuRouter and MenuPresenter.
 */
package com.norvino.smartsky.dagger.menu

import com.norvino.smartsky.dagger.mapsdownload.MapsDownloadComponent
import com.norvino.smartsky.dagger.navdatadownload.NavDataDownloadComponent
import com.norvino.smartsky.dagger.userGuide.HelpComponent
import com.norvino.smartsky.dagger.userwaypoints.UserWayPointsComponent
import com.norvino.smartsky.ui.fragments.menu.MenuFragment
import com.norvino.smartsky.ui.fragments.menu.downloads.procedures.ProceduresDownloadPresenter
import com.norvino.smartsky.ui.fragments.menu.poi.UserWaypointsListPresenter

import dagger.Subcomponent

@MenuScope
@Subcomponent(modules = [MenuModule::class])
interface MenuComponent {
    fun inject(menuFragment: MenuFragment)
    fun inject(userWaypointsListPresenter: UserWaypointsListPresenter)
    fun inject(proceduresDownloadPresenter: ProceduresDownloadPresenter)
    /**
     * Each call creates a new child component with its own scoped instances. No module is passed
     * in, so the child's modules must be buildable without arguments.
     */
    fun addUserGuideComponent(): HelpComponent
    fun addMapDownloadComponent(): MapsDownloadComponent
    fun addNavDataDownloadComponent(): NavDataDownloadComponent
    fun addUserWayPointsComponent(): UserWayPointsComponent
}
