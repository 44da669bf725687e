/*
 * Route point holding coordinates, an optional key, optional sid and star procedures, and optional
 * airspeed and altitude; its first coordinate acts as its location.
 */
package com.norvino.smartsky.data.route

import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.navdata.aeronautical.Location
import com.norvino.smartsky.models.navdata.aeronautical.properties.Altitude
import com.norvino.smartsky.models.profile.airspeed.Airspeed

class PointElement(
    override val geom: List<Coordinates>,
    override val key: String?,
    override val sid: ProcedureElement?,
    override val star: ProcedureElement?,
    override val airspeed: Airspeed?,
    override val altitude: Altitude?
) :
    WayPointElement, Location {

    /**
     * Wraps one coordinate in a list; airspeed and altitude start null.
     */
    constructor(
        geom: Coordinates,
        key: String?,
        sid: ProcedureElement?,
        star: ProcedureElement?
    ):this(listOf(geom),key,sid,star, null, null)

    /**
     * Resolves to the WayPointElement default, so always null.
     */
    override val point: String?
        get() = super<WayPointElement>.point

    /**
     * Throws NoSuchElementException when geom is empty.
     */
    override val coordinates: Coordinates
        get() = geom.first()

    /**
     * Builds a new element with the same geometry, key and procedures, replacing only airspeed and
     * altitude.
     */
    fun copy(airspeed: Airspeed?, altitude: Altitude?): WayPointElement {
        return PointElement(geom, key, sid, star, airspeed, altitude)
    }
}
