/*
 * Forwards route change events from RouteManager to a RouteLayer, and passes touch and edit-mode
 * calls straight through to it. onMapStart initialises the layer and subscribes, and onMapStop
 * disposes the subscription. onMapReload only re-initialises the layer and keeps the existing
 * subscription.
 */
package com.norvino.smartsky.engine.mapbox.route

import android.view.MotionEvent

import com.mapbox.mapboxsdk.maps.MapboxMap
import com.norvino.smartsky.engine.mapbox.base.BaseMapLayerController
import com.norvino.smartsky.navigation.route.RouteChangeEvent
import com.norvino.smartsky.navigation.route.RouteManager

import io.reactivex.disposables.Disposable

class RouteLayerController(
    mapbox: MapboxMap,
    private val routeLayer: RouteLayer,
    private val routeManager: RouteManager
) : BaseMapLayerController(mapbox) {

    /**
     * Set in onMapStart and disposed in onMapStop.
     */
    private var routeDisposable: Disposable? = null

    override fun onMapStart(style: Int) {
        super.onMapStart(style)
        routeLayer.init()

        routeDisposable = routeManager.getRouteObservable()
            .subscribe({ onRouteChangeEvent(it) }, {})

    }

    override fun onMapReload(style: Int) {
        routeLayer.init()
    }

    private fun onRouteChangeEvent(routeChangeEvent: RouteChangeEvent) {
        val route = routeChangeEvent.route
        // Structural changes redraw the whole route and CLEAR empties it. FLIGHT_MODE only
        // recolours, using the route's flight mode and next waypoint index, and OTHER is ignored.
        when (routeChangeEvent.type) {
            RouteChangeEvent.Type.NEW,
            RouteChangeEvent.Type.ADD,
            RouteChangeEvent.Type.REMOVE,
            RouteChangeEvent.Type.MOVE,
            RouteChangeEvent.Type.REVERSE,
            RouteChangeEvent.Type.SID_START -> routeLayer.draw(route)
            RouteChangeEvent.Type.CLEAR -> routeLayer.clear()
            RouteChangeEvent.Type.FLIGHT_MODE -> routeLayer.updateColors(
                route.flightMode,
                route.nextWayPointIndex
            )
            RouteChangeEvent.Type.OTHER -> {}
        }
    }

    override fun onMapStop() {
        routeDisposable?.dispose()
    }

    fun onTouchEvent(event: MotionEvent): Boolean = routeLayer.onTouchEvent(event)

    fun stopEditMode() = routeLayer.stopEditMode()

    fun setEditModeListener(editModeListener: RouteLayer.EditModeListener) {
        routeLayer.setEditModeListener(editModeListener)
    }
}
