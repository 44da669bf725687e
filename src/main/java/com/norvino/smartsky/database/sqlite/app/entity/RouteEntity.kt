/*
 * Holds a stored route: its waypoint elements, optional altitude, airspeed and fuel values, an
 * update time, and deleted and company flags. Two shorter constructors fill in defaults, one for
 * creating a new route and one for rebuilding an existing one.
 */
package com.norvino.smartsky.database.sqlite.app.entity

import com.norvino.smartsky.data.route.WayPointElement
import com.norvino.smartsky.extensions.date.now
import com.norvino.smartsky.models.navdata.aeronautical.properties.Altitude
import com.norvino.smartsky.models.profile.airspeed.Airspeed
import com.norvino.smartsky.models.profile.fuel.FuelConsumption
import com.norvino.smartsky.models.profile.fuel.FuelVolume
import java.util.Date
import java.util.UUID

class RouteEntity(
    val uuid: String,
    val name: String?,
    val description: String?,
    val altitude: Altitude?,
    val airspeed: Airspeed?,
    val fuelMax: FuelVolume?, // Max fuel
    val fuelConsumption: FuelConsumption?, // Fuel consumption
    val elements: List<WayPointElement>,
    val updatedAt: Date,
    val isDeleted: Boolean,
    val isCompany: Boolean
) {
    // New route with a random UUID and the current time
    constructor(
        name: String, description: String?, elements: List<WayPointElement>
    ) : this(
        UUID.randomUUID().toString(),
        name,
        description,
        altitude = null,
        airspeed = null,
        fuelMax = null,
        fuelConsumption = null,
        elements = elements,
        updatedAt = now(), isDeleted = false, isCompany = false
    )

    /**
     * Rebuilds a route with the caller's uuid, updatedAt and isCompany, but always sets fuelMax
     * and fuelConsumption to null and isDeleted to false. For example, a company route passed
     * through here comes back with isCompany true, isDeleted false and no fuel values.
     */
    constructor(
        uuid: String,
        name: String?,
        description: String?,
        altitude: Altitude?,
        airspeed: Airspeed?,
        elements: List<WayPointElement>,
        updatedAt: Date,
        isCompany: Boolean
    ) : this(
        uuid, name, description, altitude, airspeed, fuelMax = null, fuelConsumption = null,
        elements = elements, updatedAt = updatedAt, isDeleted = false, isCompany = isCompany
    )

}
