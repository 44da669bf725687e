/*
 * Supplies the router and presenters for the route selection screens. Every binding here is in
 * RouteSelectionScope, so each is created once per component and shared by all the fragments that
 * component injects. The list presenter receives the same scoped RouteSelectionRouter that
 * provideRouteSelectionRouter builds.
 */
package com.norvino.smartsky.dagger.map.selection

import android.content.Context

import com.norvino.smartsky.R
import com.norvino.smartsky.data.route.local.RouteLocalDataSource
import com.norvino.smartsky.domain.route.SyncDataUseCase
import com.norvino.smartsky.navigation.route.RouteManager
import com.norvino.smartsky.ui.dialogs.TrackListPresenter
import com.norvino.smartsky.ui.fragments.map.MapPresenter
import com.norvino.smartsky.ui.fragments.map.MapRouter
import com.norvino.smartsky.ui.fragments.route.selection.RouteSelectionDialogFragment
import com.norvino.smartsky.ui.fragments.route.selection.RouteSelectionRouter
import com.norvino.smartsky.ui.fragments.route.selection.RouteSelectionRouterImpl
import com.norvino.smartsky.ui.fragments.route.selection.info.RouteInfoPresenter
import com.norvino.smartsky.ui.fragments.route.selection.list.RouteListPresenter

import dagger.Module
import dagger.Provides

@Module
class RouteSelectionModule (val fragment: RouteSelectionDialogFragment) {

    /**
     * The child fragment manager is read only when the router is first requested, so injection
     * must wait until the dialog is attached. Child screens go into R.id.childContainer.
     */
    @RouteSelectionScope
    @Provides
    fun provideRouteSelectionRouter(context: Context): RouteSelectionRouter =
       RouteSelectionRouterImpl(context, R.id.childContainer, fragment.childFragmentManager)

    /**
     * MapRouter, RouteManager, RouteLocalDataSource, SyncDataUseCase and Context are not bound in
     * this module, so they must come from the parent graph.
     */
    @RouteSelectionScope
    @Provides
    fun provideRouteListPresenter(context: Context, router: MapRouter, routeSelectionRouter: RouteSelectionRouter,
                                  routeManager: RouteManager, routeLocalDataSource: RouteLocalDataSource, syncDataUseCase: SyncDataUseCase): RouteListPresenter =
        RouteListPresenter(context, router, routeSelectionRouter, routeManager, routeLocalDataSource, syncDataUseCase)

    /**
     * The return type is inferred, so the binding key is the concrete RouteInfoPresenter rather
     * than an interface.
     */
    @Provides
    @RouteSelectionScope
    fun provideRouteInfoPresenter(context: Context, routeLocalDataSource: RouteLocalDataSource) =
        RouteInfoPresenter(context, routeLocalDataSource)

    /**
     * The binding key is likewise the concrete TrackListPresenter, and the MapPresenter it needs
     * is taken from the parent graph.
     */
    @Provides
    @RouteSelectionScope
    fun provideTrackListPresenter(context: Context, mapPresenter: MapPresenter)=
            TrackListPresenter(context, mapPresenter)
}
