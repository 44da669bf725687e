/*
 * Procedure geometry with a required key and point name; airspeed, altitude, sid and star use the
 * WayPointElement defaults, so they are always null.
 */
package com.norvino.smartsky.data.route

import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.navdata.aeronautical.properties.Altitude
import com.norvino.smartsky.models.profile.airspeed.Airspeed

/**
 * Serves as the sid or star type of PointElement.
 */
class ProcedureElement(
    override val geom: List<Coordinates>,
    override val key: String,
    override val point: String
) :
    WayPointElement {
    override val airspeed: Airspeed?
        get() = super.airspeed

    override val altitude: Altitude?
        get() = super.altitude

    override val sid: ProcedureElement?
        get() = super.sid

    override val star: ProcedureElement?
        get() = super.star
}
