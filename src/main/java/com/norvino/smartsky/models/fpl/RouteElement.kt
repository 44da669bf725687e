/*
 * Pairs a flight-plan waypoint with an optional trajectory. Its identity comes from the waypoint:
 * uuid is the waypoint's id and parentUuid is its parent id.
 */
package com.norvino.smartsky.models.fpl

import com.norvino.smartsky.models.geojson.geometry.Coordinates

class RouteElement(
    val terminalPoint: Waypoint,
    val trajectory: List<Coordinates>? = null,
) {
    val parentUuid: String
        get() = terminalPoint.parentUuid
    val uuid: String
        get() = terminalPoint.id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as RouteElement
        if (uuid != other.uuid) return false
        if (terminalPoint != other.terminalPoint) return false
        if (trajectory != other.trajectory) return false
        return true
    }

    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + terminalPoint.hashCode()
        // A null trajectory hashes as 0, matching equals, which treats two null trajectories as
        // equal.
        result = 31 * result + (trajectory?.hashCode() ?: 0)
        return result
    }
}
