/*
 * Keeps one mutable FplRoute in memory, edits it in place and publishes a RouteChangeEvent for
 * every change through a BehaviorSubject, so a late subscriber still receives the latest event.
 * When no route is open, the add methods open a new route holding just the added item, while most
 * other edits are skipped. Waypoint-level edits first split a multi-point FPL item into
 * single-point items with separateFplItem, so one point can be inserted, moved or removed. After
 * structural edits, checkSpeedAltitude and checkNextWayPointIndex reorder items and reconcile the
 * flight mode, which can emit extra events before the main one.
 */
package com.norvino.smartsky.navigation.route

import android.location.Location
import com.norvino.smartsky.data.route.local.RouteLocalDataSource
import com.norvino.smartsky.extensions.android.toCoordinates
import com.norvino.smartsky.models.fpl.AirportFplItem
import com.norvino.smartsky.models.fpl.FPLItem
import com.norvino.smartsky.models.fpl.FlightMode
import com.norvino.smartsky.models.fpl.FplItemState
import com.norvino.smartsky.models.fpl.FplRoute
import com.norvino.smartsky.models.fpl.RouteElement
import com.norvino.smartsky.models.fpl.SpeedAltitudeFplItem
import com.norvino.smartsky.models.fpl.Waypoint
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirportHeliportInfo
import com.norvino.smartsky.utils.GeoUtils
import com.norvino.smartsky.navigation.route.RouteChangeEvent.Companion.addWaypointEvent
import com.norvino.smartsky.navigation.route.RouteChangeEvent.Companion.changeFlightMode
import com.norvino.smartsky.navigation.route.RouteChangeEvent.Companion.moveWaypointEvent
import com.norvino.smartsky.navigation.route.RouteChangeEvent.Companion.newRouteEvent
import com.norvino.smartsky.navigation.route.RouteChangeEvent.Companion.otherEvent
import com.norvino.smartsky.navigation.route.RouteChangeEvent.Companion.removeWaypointEvent
import com.norvino.smartsky.navigation.route.RouteChangeEvent.Companion.reverseEvent
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.Date

class RouteManagerImpl(private val routeLocalDataSource: RouteLocalDataSource) : RouteManager {
    /**
     * Null means no route is open; currentRoute then returns a new empty FplRoute on every read,
     * which is not stored, so edits made to it are lost.
     */
    private var route: FplRoute? = null
    private val routeEventBus: BehaviorSubject<RouteChangeEvent> = BehaviorSubject.create()
    /**
     * Kept apart from the route so the mode survives while no route is open; the setter copies it
     * onto the route and emits FLIGHT_MODE only when one exists.
     */
    private var _flightMode: FlightMode = FlightMode.None

    override val currentRoute: FplRoute
        get() = route ?: FplRoute()

    override var flightMode: FlightMode
        get() = _flightMode
        set(value) {
            _flightMode = value
            route?.let { route ->
                route.flightMode = value
                notifyRouteChange(route.changeFlightMode())
            }
        }

    override fun openRoute(route: FplRoute) {
        this.route = route
        notifyRouteChange(route.newRouteEvent())
    }

    override fun closeRoute() {
        this.route = null
        notifyRouteChange(RouteChangeEvent.clearEvent())
    }

    override fun clear() {
        // Goes through the flightMode setter, so an open route emits FLIGHT_MODE before CLEAR; the
        // route stays open, only emptied.
        flightMode = FlightMode.None
        this.route?.clear()
        notifyRouteChange(RouteChangeEvent.clearEvent())
    }

    override fun saveChanges() {
        this.route?.let { routeLocalDataSource.save(it) }
    }

    override fun setName(name: String) {
        this.route?.apply {
            this.name = name
            notifyRouteChange(otherEvent())
        }
    }

    override fun setDescription(description: String) {
        this.route?.apply {
            this.description = description
            notifyRouteChange(otherEvent())
        }
    }

    override fun setEstimatedTimeDeparture(date: Date?) {
        this.route?.apply {
            this.estimatedTimeDeparture = date
            this@RouteManagerImpl.notifyRouteChange(otherEvent())
        }
    }

    override fun addFplItem(index: Int, fplItem: FPLItem) {
        this.route?.apply {
            add(index, fplItem)
            notifyRouteChange(addWaypointEvent())
        } ?: let {
            openRoute(FplRoute().apply {
                add(fplItem)
            })
        }
    }

    override fun setFplItem(index: Int, fplItem: FPLItem) {
        // Done as remove then add, so subscribers see REMOVE, possibly a flight-mode event, then
        // ADD.
        route?.also {
            removeFplItem(index)
            addFplItem(index, fplItem)
        }
    }

    override fun moveFplItem(from: Int, to: Int) {
        route?.apply {
            val item = this.items[from]
            remove(from)
            add(to, item)
            // Reordering can leave the next-waypoint index past the end, so the mode is reconciled
            // before MOVE is emitted.
            checkNextWayPointIndex(this)
            notifyRouteChange(moveWaypointEvent())
        }
    }

    override fun removeFplItem(index: Int) {
        this.route?.apply {
            remove(index)
            checkNextWayPointIndex(this)
            notifyRouteChange(this.removeWaypointEvent())
        }
    }

    override fun addWayPoint(wayPoint: Waypoint) {
        route?.apply {
            add(wayPoint.toFplItem())
            notifyRouteChange(addWaypointEvent())
        } ?: let {
            openRoute(FplRoute().apply {
                add(wayPoint.toFplItem())
            })
        }
    }

    override fun addWayPoint(index: Int, wayPoint: Waypoint) {
        route?.apply {
            // 找到要添加的位置前面的一个节点, 如果这一段是代布网线，那么要先把这一段分开，再添加新的点
            val legIndex = if (index == 0) index else index - 1
            legs.getOrNull(legIndex)?.also { leg ->
                if (leg.from.parentUuid == leg.to.parentUuid) {
                    val fplItem = items.first { it.id == leg.from.parentUuid }
                    separateFplItem(this, fplItem)
                }
            }
            // 找到要添加的位置前面的一个节点，然后将新的点添加到该点后面
            this.add(this.findOffsetToPosition(index), wayPoint.toFplItem())
            // A new item near the front can push a valid speed/altitude item away from position 1;
            // this moves it back, emitting an extra MOVE event.
            checkSpeedAltitude(this)

            notifyRouteChange(addWaypointEvent())
        } ?: let {
            // 当前没有航路，打开一个航路
            openRoute(FplRoute().also { it.add(wayPoint.toFplItem()) })
        }
    }

    override fun setWayPoint(index: Int, wayPoint: Waypoint) {
        route?.apply {
            // Emits REMOVE then ADD, and the insertion index is resolved against the waypoint list
            // after the removal.
            removeWayPoint(index)
            addWayPoint(index, wayPoint)
        }
    }

    override fun moveWayPoint(from: Int, to: Int) {
        route?.apply {
            // An out-of-range index on either side returns from moveWayPoint with no change and no
            // event.
            val fromWayPoint = this.wayPoints.getOrNull(from) ?: return
            val fromFplItem = this.items.first { item -> item.id == fromWayPoint.parentUuid }
            val toWayPoint = this.wayPoints.getOrNull(to) ?: return
            val toFplItem = this.items.first { item -> item.id == toWayPoint.parentUuid }
            // Splitting the source item without the moved point takes it out of the route; the
            // target item is split too so the point can be inserted inside it.
            separateFplItem(this, fromFplItem, fromWayPoint)
            if (fromFplItem.id != toFplItem.id) {
                separateFplItem(this, toFplItem)
            }
            // Only the moved point's terminal point is re-added as a new item, placed using to
            // against the waypoint list after the source point was taken out.
            this.add(this.findOffsetToPosition(to), fromWayPoint.terminalPoint.toFplItem())
            checkSpeedAltitude(this)
            checkNextWayPointIndex(this)
            notifyRouteChange(moveWaypointEvent())
        }
    }

    override fun removeWayPoint(index: Int) {
        route?.apply {
            // Throws on an out-of-range index, unlike moveWayPoint which returns quietly.
            val wayPoint = this.wayPoints[index]
            val fromFplItem = this.items.first { item -> item.id == wayPoint.parentUuid }
            // An item with points P1, P2, P3 losing P2 becomes two single-point items, P1 and P3,
            // at the old position.
            separateFplItem(this, fromFplItem, wayPoint)
            checkSpeedAltitude(this)
            checkNextWayPointIndex(this)
            notifyRouteChange(removeWaypointEvent())
        }
    }

    /**
     * Replaces fplItem with one single-point item per element of its path, in order and at the
     * same position, leaving out excludeWayPoint when given; list.remove drops only the first
     * equal element.
     */
    private fun separateFplItem(route: FplRoute, fplItem: FPLItem, excludeWayPoint: RouteElement? = null) {
        val newFplItems = fplItem.path.toMutableList().also { list ->
            excludeWayPoint?.let {
                list.remove(it)
            }
        }.map { it.terminalPoint.toFplItem() }

        val old = route.items.indexOf(fplItem)
        route.remove(old)
        newFplItems.forEachIndexed { index, it ->
            route.add(index + old, it)
        }
    }

    /**
     * Places the new item right after the item that owns waypoint to - 1; for to = 0 the lookup at
     * -1 yields null and the front is used.
     */
    private fun FplRoute.findOffsetToPosition(to: Int): Int {
        val element = this.wayPoints.getOrNull(to - 1) ?: return 0 // 最前面插入
        val fplItem = this.items.first { it.id == element.parentUuid }
        val offset = this.items.indexOf(fplItem) + 1
        return offset
    }

    override fun getRouteObservable(): Observable<RouteChangeEvent> = routeEventBus

    /**
     * Only the next waypoint is tested. With four waypoints, reaching next index 2 sets Routing(3)
     * and returns true, while reaching index 3 sets Routing(3) and returns false. No route, an
     * invalid route or no next index returns false and changes nothing.
     */
    override fun checkWayPointPassed(location: Location, threshold: Int): Boolean {
        var result = false
        route?.apply {
            if (isValid) {
                nextWayPointIndex?.also { index ->
                    val waypointCoordinates = wayPoints[index].terminalPoint.coordinates
                    // The threshold is compared inclusively, in whatever unit
                    // GeoUtils.calculateDistance returns.
                    if (GeoUtils.calculateDistance(location.toCoordinates(), waypointCoordinates) <= threshold) {
                        if (index < wayPoints.lastIndex) {
                            this@RouteManagerImpl.flightMode = FlightMode.Routing(index + 1)
                            result = true
                        } else {
                            this@RouteManagerImpl.flightMode = FlightMode.Routing(wayPoints.lastIndex)
                        }
                    }
                }
            }
        }

        return result
    }

    override fun reverse() {
        route?.let {
            it.reverse()
            notifyRouteChange(it.reverseEvent())
            // An active route restarts at Routing(1), the value checkWayPointPassed sets once
            // waypoint 0 is reached; this FLIGHT_MODE event follows REVERSE.
            if (it.isActive) {
                flightMode = FlightMode.Routing(1)
            }
        }
    }

    override fun setProcedures(fplItem: AirportFplItem) {
        route?.let {
            // Matching by id puts the updated airport item back at its old position; an id not in
            // the route does nothing.
            val index = it.items.indexOfFirst { item -> item.id == fplItem.id }
            if (index != -1) {
                removeFplItem(index)
                addFplItem(index, fplItem)
            }
        }
    }

    private fun checkSpeedAltitude(route: FplRoute) {
        // Only the first valid speed/altitude item is checked; found at index 3, it is moved to 1
        // through moveFplItem, which also emits MOVE.
        val index = route.items.indexOfFirst { item -> item is SpeedAltitudeFplItem && item.getState() == FplItemState.VALID }
        if (index != -1 && index != 1) {
            moveFplItem(index, 1)
        }
    }

    private fun checkNextWayPointIndex(route: FplRoute) {
        // An invalid route drops the mode to None before any index is read.
        if (!route.isValid) {
            flightMode = FlightMode.None
            return
        }

        val lastIndex = route.wayPoints.lastIndex
        val nextWayPointIndex = route.nextWayPointIndex
        if (nextWayPointIndex == null) {
            flightMode = FlightMode.None
        } else if (nextWayPointIndex > lastIndex) {
            flightMode = FlightMode.Routing(lastIndex)
        }
    }

    private fun notifyRouteChange(event: RouteChangeEvent) {
        routeEventBus.onNext(event)
    }

    private fun Waypoint.toFplItem(): FPLItem {
        // Airport or heliport info becomes an AirportFplItem, which receives no speed or altitude;
        // other info and bare coordinates become a Waypoint carrying both.
        val item = this.pointInfo?.let {
            when (it) {
                is AirportHeliportInfo -> AirportFplItem(it)
                else -> Waypoint(it, this.userInput, this.speed, this.altitude)
            }
        } ?: Waypoint(this.coordinates, this.userInput, this.speed, this.altitude)

        return item
    }
}
