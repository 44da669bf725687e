/*
 * Extends ImmutableRoute with the operations that change a route: inserting, replacing, removing
 * and swapping way points by index, reversing, setting a procedure, activating and choosing the
 * active leg.
 */
package com.norvino.smartsky.models.route

import com.norvino.smartsky.models.procedures.ProcedureTimeSlice
import com.norvino.smartsky.models.procedures.ProcedureType

interface MutableRoute : ImmutableRoute {

    fun activate()
    fun addWaypoint(index: Int, waypoint: WayPoint)
    fun addWaypoint(waypoint: WayPoint)
    fun removeWaypoint(index: Int)
    fun reverse()
    fun setActiveLeg(index: Int)
    fun setProcedure(procedure: ProcedureTimeSlice, type: ProcedureType)
    fun setWaypoint(index: Int, waypoint: WayPoint)
    fun swapWaypoints(from: Int, to: Int)
}
