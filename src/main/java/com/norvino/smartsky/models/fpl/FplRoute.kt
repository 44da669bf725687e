/*
 * Holds a flight plan route as three lists kept in step: the plan items in order, the route
 * elements taken from each item's path, and legs joining neighbouring elements. Every item added
 * or removed goes through updateWayPointsOnAdd or updateWayPointsOnRemove, which splice route
 * elements and call the leg updaters so that leg i runs from element i to element i+1. flightMode
 * chooses the next waypoint and the active leg. The distance, time, speed and altitude queries
 * read these lists. A SpeedAltitudeFplItem at item position 1 supplies cruise values and keeps
 * that position when the route is reversed.
 */
package com.norvino.smartsky.models.fpl

import com.norvino.smartsky.extensions.date.now
import com.norvino.smartsky.models.navdata.aeronautical.properties.Altitude
import com.norvino.smartsky.models.navigation.FlightParams
import com.norvino.smartsky.models.profile.airspeed.Airspeed
import com.norvino.smartsky.models.profile.fuel.FuelConsumption
import com.norvino.smartsky.models.profile.fuel.FuelVolume
import java.util.Date
import java.util.UUID

/**
 * Each given item is passed through add, so the route elements and legs are built from the items
 * rather than passed in.
 */
class FplRoute(val uuid: String, items: List<FPLItem>) {

  constructor() : this(UUID.randomUUID().toString(), emptyList<FPLItem>())

  /**
   * An explicit name wins, but a null or empty one falls back to the first and last waypoint
   * names.
   */
  var name: String? = null
    get() = if (field.isNullOrEmpty()) defaultName else field
  var description: String? = null
  var estimatedTimeDeparture: Date? = null

  var fuelMax: FuelVolume? = null
  var fuelConsumption: FuelConsumption? = null
  var isCompany: Boolean = false
  var isDeleted: Boolean = false

  /**
   * These three lists must be declared above the init block, because initializers and init run in
   * textual order and add needs them to exist.
   */
  private val fplItems: MutableList<FPLItem> = mutableListOf()
  private val fplLegs: MutableList<FPLLeg> = mutableListOf()
  private val routeElements: MutableList<RouteElement> = mutableListOf()

  init {
    items.forEach(this::add)
  }

  var updatedAt: Date = now()

  val items: List<FPLItem>
    get() = fplItems

  val wayPoints: List<RouteElement>
    get() = routeElements

  val legs: List<FPLLeg>
    get() = fplLegs

  /**
   * For elements A, B, C this gives "A - C" from their displayName values, and it is null with
   * fewer than two elements.
   */
  private val defaultName: String?
    get() = if (routeElements.size > 1)
      routeElements[0].terminalPoint.displayName + " - " + routeElements[routeElements.size - 1].terminalPoint.displayName
    else
      null

  var flightMode: FlightMode = FlightMode.None

  val nextWayPoint: Waypoint?
    get() = when (val mode = flightMode) {
      is FlightMode.Routing -> routeElements.getOrNull(mode.index)?.terminalPoint
      is FlightMode.DirectTo -> mode.wayPoint
      FlightMode.None -> null
    }

  /**
   * In DirectTo mode the index is found by matching element uuid to the waypoint id, and no match
   * gives null instead of -1.
   */
  val nextWayPointIndex: Int?
    get() = when (val mode = flightMode) {
      is FlightMode.Routing -> mode.index
      is FlightMode.DirectTo -> routeElements.indexOfFirst { it.uuid == mode.wayPoint.id }.let { if (it != -1) it else null }
      FlightMode.None -> null
    }

  val activeLeg: FPLLeg?
    get() = activeLegIndex?.let(fplLegs::getOrNull)

  /**
   * Routing index k means the aircraft is heading to element k, so the active leg is k-1; at index
   * 0 this is -1 and activeLeg gets null from getOrNull.
   */
  val activeLegIndex: Int?
    get() = when (val mode = flightMode) {
      is FlightMode.Routing -> mode.index - 1
      else -> null
    }

  val isActive: Boolean
    get() = when (flightMode) {
      is FlightMode.Routing -> true
      is FlightMode.DirectTo -> true
      FlightMode.None -> false
    }

  val isEmpty: Boolean
    get() = routeElements.isEmpty()

  /**
   * A route needs at least two elements to have one leg.
   */
  val isValid: Boolean
    get() = fplLegs.isNotEmpty()

  /**
   * Cruise values are read only from item position 1, and only when that item is a
   * SpeedAltitudeFplItem.
   */
  private val cruiseSpeedAltitude: Pair<Airspeed?, Altitude?>
    get() = fplItems.getOrNull(1).let { it as? SpeedAltitudeFplItem }.let { Pair(it?.speed, it?.altitude) }

  val cruiseSpeed: Airspeed?
    get() = cruiseSpeedAltitude.first

  val cruiseAltitude: Altitude?
    get() = cruiseSpeedAltitude.second

  fun add(fplItem: FPLItem) {
    fplItems.add(fplItem)
    updateWayPointsOnAdd(fplItem)
  }

  fun add(position: Int, fplItem: FPLItem) {
    if (position < 0 || position > fplItems.size) throw IndexOutOfBoundsException("FplRoute.add(): Invalid position $position, size is ${fplItems.size}")
    fplItems.add(position, fplItem)
    updateWayPointsOnAdd(fplItem)
  }

  /**
   * A position equal to size passes this check and then fails inside removeAt.
   */
  fun remove(position: Int): FPLItem {
    if (position < 0 || position > fplItems.size) throw IndexOutOfBoundsException("FplRoute.remove(): Invalid position $position, size is ${fplItems.size}")
    val item = fplItems.removeAt(position)
    updateWayPointsOnRemove(item)
    return item
  }

  /**
   * The three lists are reversed in place rather than rebuilt from the items.
   */
  fun reverse() {
    reverseFplItems()
    routeElements.reverse()
    reverseLegs()
  }

  /**
   * For example, [A, SA, B, C] becomes [A, B, C], then [C, B, A], then [C, SA, B, A].
   */
  private fun reverseFplItems() {
    // Exclude the SpeedAltitudeFplItem
    val item: SpeedAltitudeFplItem? = fplItems.getOrNull(1).let { it as? SpeedAltitudeFplItem }
    item?.let { fplItems.remove(item) }
    fplItems.reverse()
    item?.let { fplItems.add(1, item) }
  }

  /**
   * Each leg is also reversed after the list is, so leg i still starts at element i of the
   * reversed element list.
   */
  private fun reverseLegs() {
    fplLegs.reverse()
    for (i in fplLegs.indices) {
      fplLegs[i] = fplLegs[i].reverse()
    }
  }

  fun clear() {
    fplItems.clear()
    routeElements.clear()
    fplLegs.clear()
  }

  //
  // Private
  //

  private fun updateWayPointsOnAdd(fplItem: FPLItem) {
    // The first path element goes right after the last element of the nearest earlier considered
    // item. Each later element goes after the last element sharing its parentUuid, so an item's
    // elements stay together in path order.
    fplItem.path.forEachIndexed { i, element ->
      if (routeElements.isEmpty()) {
        routeElements.add(element)
      } else {
        var j = -1
        if (i != 0) {
          // Insert at the end of the current fplItem path section
          for (k in routeElements.indices.reversed()) {
            if (routeElements[k].parentUuid == element.parentUuid) {
              j = k
              break
            }
          }
          // If no element matched, j stays -1 and the element goes to index 0.
          routeElements.add(++j, element)
          // Update the legs around the inserted element
          updateLegsOnAdd(j, element)
        } else {
          // Insert after the path of the previous considered fplItem, or at the start if there is none
          val prev: FPLItem? = getPrevElement(fplItems.indexOf(fplItem))
          if (prev != null) {
            for (k in routeElements.indices.reversed()) {
              if (routeElements[k].parentUuid == prev.id) {
                j = k
                break
              }
            }
            ++j
          } else {
            j = 0
          }
          routeElements.add(j, element)
          updateLegsOnAdd(j, element)
        }
      }
    }
  }

  private fun updateWayPointsOnRemove(fplItem: FPLItem) {
    // Indices are handled in descending order so each removal leaves the pending smaller indices
    // valid. Legs are updated before the element is removed because updateLegsOnRemove reads the
    // neighbours by index.
    for (i in routeElements.indices.reversed().asSequence().filter { routeElements[it].parentUuid == fplItem.id }.sortedDescending()) {
      updateLegsOnRemove(i)
      routeElements.removeAt(i)
    }
  }

  /**
   * For elements A, C with leg 0 = A→C, inserting B at 1 replaces leg 0 with A→B, then inserts B→C
   * at 1. Each leg takes the trajectory of its end element.
   */
  private fun updateLegsOnAdd(index: Int, routeElement: RouteElement) {
    // Update the previous leg
    var i: Int = index - 1
    if (i >= 0) {
      val prev = routeElements[i]
      // Create a leg associated with the current routeElement
      val leg = FPLLeg(prev.terminalPoint, routeElement.terminalPoint, routeElement.trajectory)
      if (i >= fplLegs.size)
        fplLegs.add(i, leg)
      else
        fplLegs[i] = leg
    }
    // Insert a new leg between routeElement and next one if exists
    i = index + 1
    if (i < routeElements.size) {
      val next = routeElements[i]
      val leg = FPLLeg(routeElement.terminalPoint, next.terminalPoint, next.trajectory)
      fplLegs.add(index, leg)
    }
  }

  /**
   * For A, B, C with legs [A→B, B→C], removing index 1 drops both legs and adds A→C at 0. Removing
   * index 0 drops only A→B, and removing index 2 drops only B→C.
   */
  private fun updateLegsOnRemove(index: Int) {
    // Keep the previous and next routeElements of the deleted one
    var prev: RouteElement? = null
    var next: RouteElement? = null
    // Update the previous leg
    var i = index - 1
    if (i >= 0) {
      prev = routeElements[i]
      fplLegs.removeAt(i)
    } else {
      i = index
    }
    if (i < fplLegs.size) {
      next = routeElements[index + 1]
      fplLegs.removeAt(i--)
    }
    if (prev != null && next != null) {
      val leg = FPLLeg(prev.terminalPoint, next.terminalPoint, next.trajectory)
      fplLegs.add(++i, leg)
    }
  }

  /**
   * Walks backwards recursively until it finds a considered item, or returns null once it runs
   * past the start.
   */
  private fun getPrevElement(position: Int): FPLItem? {
    val prev = position - 1
    val fplItem = fplItems.getOrNull(prev) ?: return null
    return if (isConsidered(fplItem)) fplItem else getPrevElement(prev)
  }

  /**
   * Sums leg lengths from position to the end. If position is the next waypoint, the live
   * distanceNext (scaled by 1/1000) is added first, and -1 marks it unavailable. With legs [10,
   * 20, 30], position 1 as next and no live value, the result is 10 + 20 + 30 = 60.
   */
  fun calculateRemainingDistanceTo(flightParams: FlightParams?, position: Int): Double {
    if (position < 0 || position > legs.size) throw IndexOutOfBoundsException("FplRoute.calculateRemainingDistanceTo(): Invalid position $position, size is ${legs.size}")

    var distance = 0.0
    if (nextWayPointIndex == position) {
      distance = if (flightParams != null && flightParams.distanceNext != -1f)
        flightParams.distanceNext / 1000.0
      else
        fplLegs.getOrNull(position - 1)?.length ?: 0.0
    }
    for (i in position..<fplLegs.size)
      distance += fplLegs[i].length
    return distance
  }

  /**
   * Uses the altitude of the nearest element at or before position that has one, and falls back to
   * the cruise altitude.
   */
  fun findWayPointAltitude(position: Int): Altitude? {
    if (position < 0 || position > routeElements.size) throw IndexOutOfBoundsException("FplRoute.findWayPointAltitude(): Invalid position $position, size is ${routeElements.size}")

    // Return altitude of routeElements.get(position)
    val waypoint = routeElements[position].terminalPoint
    if (waypoint.altitude != null)
      return waypoint.altitude

    // Find previous waypoints altitude going backwards from the given position
    for (i in position downTo 0) {
      val prevWaypoint = routeElements[i].terminalPoint
      if (prevWaypoint.altitude != null)
        return prevWaypoint.altitude
    }

    // Fall back to the cruise altitude
    return cruiseAltitude
  }

  /**
   * Applies the same backward search to speed, falling back to the cruise speed.
   */
  fun findWayPointAirspeed(position: Int): Airspeed? {
    if (position < 0 || position > routeElements.size) throw IndexOutOfBoundsException("FplRoute.findWayPointAirspeed(): Invalid position $position, size is ${routeElements.size}")

    // Return speed of routeElements.get(position)
    val waypoint = routeElements[position].terminalPoint
    if (waypoint.speed != null)
      return waypoint.speed

    // Find previous waypoints speed going backwards from the given position
    for (i in position downTo 0) {
      val prevWaypoint = routeElements[i].terminalPoint
      if (prevWaypoint.speed != null)
        return prevWaypoint.speed
    }

    // Fall back to the cruise speed
    return cruiseSpeed
  }

  /**
   * A leg of length 12 at 60 m/s gives 12 × 1000 / 60 = 200. When position is the next waypoint,
   * the live timeNext is returned instead, so flightParams must be non-null in that case.
   */
  fun calculateEteTo(flightParams: FlightParams?, position: Int): Double? {
    if (position < 0 || position > routeElements.size) throw IndexOutOfBoundsException("FplRoute.calculateEteTo(): Invalid position $position, size is ${routeElements.size}")

    // Return null for the first routeElement
    if (position == 0)
      return null

    var airspeed = getWayPointAirspeed(flightParams, position)

    // Return null if there is no valid speed
    if (airspeed <= 0)
      return null

    if (nextWayPointIndex == null || nextWayPointIndex != -1) {
      // Use the time from flightParams for the next waypoint
      if (nextWayPointIndex == position)
        return flightParams!!.timeNext.toDouble()

      // Time for the leg ending at position
      return (fplLegs[position - 1].length * 1000.0) / airspeed
    } else {
      return (fplLegs[position - 1].length * 1000.0) / airspeed
    }
  }

  /**
   * With no next waypoint, the planned speed is converted to meters per second. Otherwise the live
   * location speed is used, and a missing value gives 0, which makes calculateEteTo return null.
   */
  private fun getWayPointAirspeed(flightParams: FlightParams?, position: Int): Double {
    if (nextWayPointIndex == null) {
      var airspeed = findWayPointAirspeed(position)
      return if (airspeed != null && airspeed.value > 0) airspeed.unit.inMetersPerSecond(airspeed.value.toDouble()) else 0.0
    } else
      return (flightParams?.location?.speed ?: 0f).toDouble()
  }

  /**
   * Error items, speed/altitude items and invalid airways never anchor inserted elements.
   */
  private fun isConsidered(fplItem: FPLItem): Boolean {
    return when (fplItem) {
      is ErrorFplItem -> false
      is AirwayFplItem -> fplItem.isValid
      is SpeedAltitudeFplItem -> false
      else -> true
    }
  }
}
