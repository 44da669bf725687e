/*
 * Declares the contract for holding the currently open flight-plan route, editing it either as
 * whole FPL items or as single waypoints, and tracking the flight mode. Each change is meant to
 * reach listeners as a RouteChangeEvent through getRouteObservable, while checkWayPointPassed
 * advances navigation from a position fix.
 */
package com.norvino.smartsky.navigation.route

import android.location.Location
import com.norvino.smartsky.models.fpl.AirportFplItem
import com.norvino.smartsky.models.fpl.FPLItem
import com.norvino.smartsky.models.fpl.FlightMode
import com.norvino.smartsky.models.fpl.FplRoute
import com.norvino.smartsky.models.fpl.Waypoint
import io.reactivex.Observable
import java.util.Date

interface RouteManager {
    val currentRoute: FplRoute
    var flightMode: FlightMode

    fun openRoute(route: FplRoute)
    fun closeRoute()
    fun clear()
    fun saveChanges()
    fun reverse()
    fun setName(name: String)
    fun setDescription(description: String)
    fun setEstimatedTimeDeparture(date: Date?)
    /**
     * The FplItem methods index the route's item list, while the WayPoint methods index its
     * flattened waypoint list; one item can hold several waypoints.
     */
    fun addFplItem(index: Int, fplItem: FPLItem)
    fun setFplItem(index: Int, fplItem: FPLItem)
    fun moveFplItem(from: Int, to: Int)
    fun removeFplItem(index: Int)
    fun addWayPoint(wayPoint: Waypoint)
    fun addWayPoint(index: Int, wayPoint: Waypoint)
    fun setWayPoint(index: Int, wayPoint: Waypoint)
    fun moveWayPoint(from: Int, to: Int)
    fun removeWayPoint(index: Int)
    fun setProcedures(fplItem: AirportFplItem)
    fun getRouteObservable(): Observable<RouteChangeEvent>
    fun checkWayPointPassed(location: Location, threshold: Int): Boolean
}
