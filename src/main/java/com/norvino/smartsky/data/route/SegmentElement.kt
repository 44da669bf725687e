/*
 * Route segment carrying only a coordinate list and a required key; each other WayPointElement
 * property returns the interface default, null.
 */
package com.norvino.smartsky.data.route

import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.navdata.aeronautical.properties.Altitude
import com.norvino.smartsky.models.profile.airspeed.Airspeed

class SegmentElement(override val geom: List<Coordinates>,
                     override val key: String) :
    WayPointElement {

    override val airspeed: Airspeed?
        get() = super.airspeed

    override val altitude: Altitude?
        get() = super.altitude

    /**
     * Stays null here, unlike ProcedureElement, whose point is required.
     */
    override val point: String?
        get() = super.point

    override val sid: ProcedureElement?
        get() = super.sid

    override val star: ProcedureElement?
        get() = super.star

}
