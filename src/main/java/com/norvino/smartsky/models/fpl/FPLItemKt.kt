/*
 * Converts ordered flight-plan entries into route elements. Airports become points with optional
 * SID and STAR procedures tied to the entries next to them. Valid airways become segments of
 * coordinates, and waypoints become points carrying speed and altitude. Any other entry is
 * dropped.
 */
package com.norvino.smartsky.models.fpl

import com.norvino.smartsky.data.route.PointElement
import com.norvino.smartsky.data.route.ProcedureElement
import com.norvino.smartsky.data.route.SegmentElement
import com.norvino.smartsky.data.route.WayPointElement
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.procedures.ProcedureTimeSlice

fun List<FPLItem>.toWayPointElements(): List<WayPointElement> {
    val fplItems = this
    return buildList {
        fplItems.forEachIndexed { index, fplItem ->
            fplItem.toWayPointElement(fplItems, index)?.let { add(it) }
        }
    }
}

/**
 * index must be this item's position in list, because airport procedures read the entries on
 * either side of it.
 */
fun FPLItem.toWayPointElement(list: List<FPLItem>, index: Int): WayPointElement? {
    return when (this) {
        is AirportFplItem -> {
            // A SID is paired with the next entry's designator, so it is null on the last entry.
            val sidElement = sid?.let {
                list.getOrNull(index + 1)?.let { nextFplItem ->
                    ProcedureElement(it.coordinates(), it.designator, nextFplItem.designator)
                }
            }

            // A STAR is paired with the previous entry's designator, so it is null on the first
            // entry.
            val starElement = star?.let {
                list.getOrNull(index - 1)?.let { previousFplItem ->
                    ProcedureElement(it.coordinates(), it.designator, previousFplItem.designator)
                }
            }

            PointElement(
                geom = airportInfo.coordinates,
                key = designator,
                sid = sidElement,
                star = starElement
            )
        }
        is AirwayFplItem -> {
            if (isValid) {
                // The !! relies on updatePoints setting start and end whenever isValid is true.
                // The points are computed again here rather than read from path.
                val points = airway.findWayPoints(start!!.designator, end!!.designator)
                SegmentElement(
                    geom = points.map { it.coordinates },
                    key = airway.designator
                )
            } else {
                null
            }
        }
        is com.norvino.smartsky.models.fpl.Waypoint -> {
            PointElement(
                geom = path.map { it.terminalPoint.coordinates },
                key = designator,
                star = null,
                sid = null,
                airspeed = speed,
                altitude = altitude
            )
        }
        else -> null
    }
}

/**
 * Uses only the first flight transition with a non-null transitionId. The geometry of every
 * trajectory segment of its legs is joined in order, and legs without a time slice add nothing.
 */
fun ProcedureTimeSlice.coordinates(): List<Coordinates> {
    return buildList {
        flightTransitions.firstOrNull { it.transitionId != null }?.transitionLegs?.forEach { leg ->
            leg.transitionLegTimeSlice?.let { slice ->
                slice.trajectory.forEach { segment ->
                    addAll(segment.geom)
                }
            }
        }
    }
}
