@file:JvmName("WayPointElementKt")

package com.norvino.smartsky.data.route

import com.norvino.smartsky.models.fpl.FPLItem
import com.norvino.smartsky.models.fpl.Waypoint

// Order: arrival procedure points, then the point itself (named by its key if present), then departure procedure points.
fun PointElement.notLinkedWayPoints(): List<FPLItem> {
    val fplItems = mutableListOf<FPLItem>()
    // A null star or star geometry adds nothing to the list.
    star?.geom?.map { fplItems.add(Waypoint(it)) }
    // Every coordinate gets the same key as its name, so a multi-coordinate geom repeats the name.
    geom.map { fplItems.add(this.key?.let { key -> Waypoint(it,key) } ?: Waypoint(it)) }
    sid?.geom?.map { fplItems.add(Waypoint(it)) }
    return fplItems
}

fun SegmentElement.notLinkedWayPoints(): List<FPLItem> {
    val fplItems = mutableListOf<FPLItem>()
    // One Waypoint per coordinate, in geom order. An empty geom gives an empty list.
    geom.map { fplItems.add(Waypoint(it)) }
    return fplItems
}

fun ProcedureElement.notLinkedWayPoints(): List<FPLItem> {
    val fplItems = mutableListOf<FPLItem>()
    geom.map { fplItems.add(Waypoint(it)) }
    return fplItems
}
