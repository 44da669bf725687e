/*
 * Declares runway lookups by one airport uuid or by a set of them.
 */
package com.norvino.smartsky.data.navdata.aeronautical

import com.norvino.smartsky.models.navdata.aeronautical.Runway

interface RunwayRepository {
    fun get(airportUuid: String): List<Runway>
    fun getAll(airportUuids: Set<String>): List<Runway>
}
