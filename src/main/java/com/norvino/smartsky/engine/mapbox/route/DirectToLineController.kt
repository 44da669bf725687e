/*
 * Keeps a direct-to line on the map between the current location and the route's next waypoint. On
 * map start the renderer is initialised for the style, and a subscription starts that combines
 * location and route updates. Each new pair becomes a geodesic point list, or an empty list when
 * the route is not in DirectTo mode or has no next waypoint, and goes to the renderer. A reload
 * re-initialises the renderer and restarts the subscription, and stop disposes it.
 */
package com.norvino.smartsky.engine.mapbox.route

import android.location.Location

import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.norvino.smartsky.engine.mapbox.base.BaseMapLayerController
import com.norvino.smartsky.engine.mapbox.toMapboxPoint
import com.norvino.smartsky.extensions.android.toCoordinates
import com.norvino.smartsky.models.fpl.FlightMode
import com.norvino.smartsky.models.fpl.FplRoute
import com.norvino.smartsky.navigation.LocationManager
import com.norvino.smartsky.navigation.route.RouteManager

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class DirectToLineController(
    mapbox: MapboxMap,
    private val renderer: DirectToLineRenderer,
    private val routeManager: RouteManager,
    private val locationManager: LocationManager
) : BaseMapLayerController(mapbox) {

    /**
     * Held so reload and stop can dispose the running combineLatest chain; it is null until the
     * first subscribe.
     */
    private var routeDisposable: Disposable? = null

    override fun onMapStart(style: Int) {
        super.onMapStart(style)
        renderer.init(style)

        subscribeOnUpdates()
    }

    override fun onMapReload(style: Int) {
        renderer.init(style)

        // Disposing before resubscribing stops the old chain from drawing alongside the new one.
        unsubscribeFromUpdates()
        subscribeOnUpdates()
    }

    override fun onMapStop() {
        unsubscribeFromUpdates()
    }

    private fun subscribeOnUpdates() {
        // combineLatest emits nothing until both location and route have emitted once. After that,
        // each new value from either source is paired with the latest value of the other.
        routeDisposable = Observable
            .combineLatest(locationManager.getLocationObservable(),
                routeManager.getRouteObservable().map { it.route },
                { location: Location, route: FplRoute ->
                    val coordinates = route.nextWayPoint?.coordinates
                    if (route.flightMode is FlightMode.DirectTo && coordinates != null) {
                        GeodesicLineCalculator.calculateGeodesicLine(
                            location.toCoordinates().toMapboxPoint(),
                            coordinates.toMapboxPoint(),
                            17_000.0
                        )
                    } else {
                        // An empty list is still drawn, which replaces any earlier direct-to line
                        // in the source.
                        emptyList<Point>()
                    }
                })
            .subscribe(
                { renderer.draw(it) },
                {}
            )
    }

    private fun unsubscribeFromUpdates() {
        routeDisposable?.dispose()
    }
}
