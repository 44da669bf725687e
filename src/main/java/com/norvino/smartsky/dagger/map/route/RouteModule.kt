/*
 * Provides presenters for the route screens, plus the navlog header helper, each created once per
 * RouteComponent. Map-level collaborators such as MapRouter, MapPresenter and RouteManager are not
 * built here, so they come from elsewhere in the graph and the route screens act on those shared
 * objects. This module takes no constructor parameters.
 */
package com.norvino.smartsky.dagger.map.route

import android.content.Context

import com.norvino.smartsky.data.procedures.local.ProceduresLocalDataSource
import com.norvino.smartsky.models.procedures.ProceduresParser
import com.norvino.smartsky.navigation.FlightTracker
import com.norvino.smartsky.navigation.route.RouteManager
import com.norvino.smartsky.prefs.NavlogPrefs
import com.norvino.smartsky.ui.fragments.map.MapPresenter
import com.norvino.smartsky.ui.fragments.map.MapRouter
import com.norvino.smartsky.ui.fragments.route.RoutePresenter
import com.norvino.smartsky.ui.fragments.route.RouteSuggestionHelper
import com.norvino.smartsky.ui.fragments.route.editor.RouteEditorHelper
import com.norvino.smartsky.ui.fragments.route.editor.RouteEditorPresenter
import com.norvino.smartsky.ui.fragments.route.navlog.NavlogHeaderProvider
import com.norvino.smartsky.ui.fragments.route.navlog.NavlogPresenter
import com.norvino.smartsky.ui.fragments.route.procedure.ProceduresTypePresenter

import dagger.Module
import dagger.Provides

@Module
class RouteModule {

    @RouteScope
    @Provides
    fun provideRoutePresenter(
        context: Context,
        mapRouter: MapRouter,
        mapPresenter: MapPresenter,
        routeManager: RouteManager
    ): RoutePresenter = RoutePresenter(
        context, mapRouter, mapPresenter, routeManager
    )

    /**
     * The editor presenter takes its suggestions search use case and RouteManager from the
     * injected RouteEditorHelper rather than from the graph, so it uses whatever instances that
     * helper holds; the helper itself is also passed as fplEditorHelper.
     */
    @RouteScope
    @Provides
    fun provideRouteEditorPresenter(
        context: Context,
        mapRouter: MapRouter,
        routeEditorHelper: RouteEditorHelper,
        routeSuggestionHelper: RouteSuggestionHelper
    ): RouteEditorPresenter =
        RouteEditorPresenter(
            context = context,
            mapRouter = mapRouter,
            fplEditorHelper = routeEditorHelper,
            suggestionsSearchUseCase = routeEditorHelper.suggestionsSearchUseCase,
            routeManager = routeEditorHelper.routeManager,
            routeSuggestionHelper = routeSuggestionHelper
        )

    /**
     * Scoped, so the header provider handed to NavlogPresenter is a single instance per component,
     * built from the context and the navlog preferences.
     */
    @RouteScope
    @Provides
    fun provideNavlogHeaderProvider(
        context: Context,
        navlogPrefs: NavlogPrefs
    ) = NavlogHeaderProvider(context, navlogPrefs)

    /**
     * Receives the scoped NavlogHeaderProvider above; FlightTracker and RouteManager come from
     * outside this module.
     */
    @RouteScope
    @Provides
    fun provideNavlogPresenter(
        context: Context,
        mapPresenter: MapPresenter,
        routeManager: RouteManager,
        flightTracker: FlightTracker,
        navlogHeaderProvider: NavlogHeaderProvider
    ) = NavlogPresenter(
        context,
        mapPresenter,
        routeManager,
        flightTracker,
        navlogHeaderProvider
    )

    /**
     * Built only from local procedure data and a parser, with no map or route objects.
     */
    @RouteScope
    @Provides
    fun provideProceduresTypePresenter(
        localDataSource: ProceduresLocalDataSource,
        proceduresParser: ProceduresParser
    ) = ProceduresTypePresenter(localDataSource, proceduresParser)
}
