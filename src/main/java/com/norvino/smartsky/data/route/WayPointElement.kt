/*
 * Common contract for route elements: only geom and key must be supplied, while airspeed,
 * altitude, point, sid and star default to null unless an implementer overrides them.
 */
package com.norvino.smartsky.data.route

import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.navdata.aeronautical.properties.Altitude
import com.norvino.smartsky.models.profile.airspeed.Airspeed

interface WayPointElement {
    val airspeed: Airspeed?
        get() = null

    val altitude: Altitude?
        get() = null

    val geom: List<Coordinates>
    val key: String?
    val point: String?
        get() = null
    val sid: ProcedureElement?
        get() = null
    val star: ProcedureElement?
        get() = null
}
