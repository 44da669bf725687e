/*
 * Draws extended runway center lines for every airport that appears as a waypoint in the active
 * flight plan route and rebuilds them whenever the route changes. onMapStart must run first,
 * because it initializes the lateinit Realm, settings and layer that every other method touches.
 * It opens a Realm instance, reads the navigation settings and listens for changes to the
 * extendRunwayCenterline field to show or hide the layer, then subscribes to route events. The
 * enabled flag and the last route are kept so that onMapReload can rebuild the drawing on a new
 * style.
 */
package com.norvino.smartsky.engine.mapbox.route

import android.content.res.Resources

import com.mapbox.mapboxsdk.maps.MapboxMap
import com.norvino.smartsky.engine.mapbox.base.BaseMapLayerController
import com.norvino.smartsky.models.fpl.FplRoute
import com.norvino.smartsky.models.map.settings.NavigationSettingsProvider
import com.norvino.smartsky.models.navdata.aeronautical.Runway
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirportHeliportInfo
import com.norvino.smartsky.models.settings.NavigationSettings
import com.norvino.smartsky.navigation.route.RouteChangeEvent
import com.norvino.smartsky.navigation.route.RouteManager

import io.reactivex.disposables.Disposable
import io.realm.Realm
import io.realm.RealmObjectChangeListener

class RunwayCenterLineLayerController(mapboxMap: MapboxMap, private val resources: Resources,
                                      private val routeManager: RouteManager)
    : BaseMapLayerController(mapboxMap) {

    companion object {
        const val EXTENSION_MULTIPLIER = 12
    }

    private lateinit var layer: RunwayCenterLineLayer

    private lateinit var realm: Realm
    /**
     * The layer must be created and initialized before setEnable, because setEnable calls show or
     * hide on it.
     */
    override fun onMapStart(style: Int) {
        super.onMapStart(style)
        realm = Realm.getDefaultInstance()
        settings = NavigationSettingsProvider.getNavigationSettings(realm)
        settings.addChangeListener(settingsChangeListener)

        layer = RunwayCenterLineLayer(mapboxMap, resources)
        layer.init()
        setEnable(settings.isExtendRunwayCenterline)
        // The error handler is empty, so a route stream error is discarded and, under RxJava
        // rules, no further route events arrive after it.
        routeChangesDisposable = routeManager.getRouteObservable()
                .subscribe(
                        { routeChangeEvent -> onRouteChange(routeChangeEvent) },
                        { }
                )
    }

    /**
     * NEW, ADD and REMOVE all rebuild from the complete route in the event rather than applying a
     * delta, so the counter is reset first to let each airport be drawn again. Other event types
     * are ignored.
     */
    private fun onRouteChange(event: RouteChangeEvent) {
        when (event.type) {
            RouteChangeEvent.Type.NEW -> {
                runwaysLinksCounter.clear()
                addRunwaysForRouteTargets(event.route)
                route = event.route
            }
            RouteChangeEvent.Type.ADD -> {
                runwaysLinksCounter.clear()
                addRunwaysForRouteTargets(event.route)
                route = event.route
            }
            RouteChangeEvent.Type.REMOVE -> {
                runwaysLinksCounter.clear()
                addRunwaysForRouteTargets(event.route)
                route = event.route
            }
            RouteChangeEvent.Type.CLEAR -> {
                clear()
                route = null
            }
            else -> {
            }
        }
    }

    /**
     * The layer is emptied before the loop and invalidated once at the end, so a rebuild shows up
     * as a single refresh. Only airport or heliport waypoints that have at least one runway
     * contribute.
     */
    private fun addRunwaysForRouteTargets(route: FplRoute) {
        layer.clear()
        for (routeElement in route.wayPoints) {
            when (val pointInfo = routeElement.terminalPoint.pointInfo) {
                is AirportHeliportInfo -> {
                    if (pointInfo.runways.isNotEmpty()) {
                        addRunwayCenterLine(pointInfo.routeDisplayName, pointInfo.runways)
                    }
                }
            }
        }
        layer.invalidate()
    }

    /**
     * Counts how many route waypoints reference each airport, keyed by its route display name.
     */
    private val runwaysLinksCounter = LinkCounter<String>()

    /**
     * Deduplicates airports that appear more than once in a route. For example, a route that
     * departs from and returns to the same airport draws on the first put, when the count is 1,
     * and returns on the second, when the count is 2.
     */
    private fun addRunwayCenterLine(associatedAirport: String, runways: List<Runway>) {
        runwaysLinksCounter.put(associatedAirport)

        // Center lines for this airport are already drawn
        if (runwaysLinksCounter[associatedAirport]!! > 1) {
            return
        } else {
            layer.addRunwayCenterLine(associatedAirport, runways)
        }
    }

    /**
     * Drops one reference, and erases the line only when the counter no longer contains the
     * airport.
     */
    private fun removeRunwayCenterLine(associatedAirport: String) {
        runwaysLinksCounter.remove(associatedAirport)
        if (!runwaysLinksCounter.contains(associatedAirport)) {
            layer.removeCenterLine(associatedAirport)
            layer.invalidate()
        }
    }

    override fun onMapStop() {
        routeChangesDisposable?.dispose()
        realm.close()
    }

    /**
     * Re-creates the layer on the new style, reapplies the stored visibility flag and redraws the
     * remembered route from an empty counter.
     */
    override fun onMapReload(style: Int) {
        layer.init()
        setEnable(enable)
        runwaysLinksCounter.clear()
        route?.apply {
            addRunwaysForRouteTargets(this)
        }
        layer.invalidate()
    }

    fun clear() {
        runwaysLinksCounter.clear()
        layer.clear()
        layer.invalidate()
    }

    /**
     * The flag is stored so that onMapReload can reapply the same visibility.
     */
    private fun setEnable(enable: Boolean) {
        this.enable = enable
        if (enable) {
            layer.show()
        } else {
            layer.hide()
        }
    }

    /**
     * Ignores callbacks that carry no change set or an invalid settings object, and reacts only
     * when extendRunwayCenterline itself changed.
     */
    private val settingsChangeListener = RealmObjectChangeListener<NavigationSettings> { settings, changeSet ->
        if (changeSet != null && settings != null && settings.isValid) {
            if (changeSet.isFieldChanged("extendRunwayCenterline")) {
                setEnable(settings.isExtendRunwayCenterline)
            }
        }
    }

    private var enable = false
    private var route: FplRoute? = null

    private var routeChangesDisposable: Disposable? = null

    private lateinit var settings: NavigationSettings
}
