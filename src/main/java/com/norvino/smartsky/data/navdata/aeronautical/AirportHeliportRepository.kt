/*
 * Lookup contract for airports and heliports. It returns full details by uuid, or info lists by a
 * key set, by a bounding box with types, by designator plus name, or by a free-text search.
 */
package com.norvino.smartsky.data.navdata.aeronautical

import com.norvino.smartsky.models.geojson.geometry.BoundingBox
import com.norvino.smartsky.models.navdata.aeronautical.AirportHeliport
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirportHeliportInfo
import com.norvino.smartsky.models.navdata.aeronautical.properties.AirportHeliportType

interface AirportHeliportRepository {

    fun getDetails(uuid: String): AirportHeliport?

    fun findAll(keys: Set<String>): List<AirportHeliportInfo>

    fun findAll(boundingBox: BoundingBox, types: List<AirportHeliportType>): List<AirportHeliportInfo>

    fun findAll(designator: String?, name: String): List<AirportHeliportInfo>

    fun search(name: String): List<AirportHeliportInfo>

}
