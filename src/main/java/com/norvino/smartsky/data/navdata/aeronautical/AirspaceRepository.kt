/*
 * Lookup contract for airspaces: details by uuid, info for the airspaces at a location filtered by
 * types, or info by designator.
 */
package com.norvino.smartsky.data.navdata.aeronautical

import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.navdata.aeronautical.Airspace
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirspaceInfo

interface AirspaceRepository {

    fun getDetails(uuid: String): Airspace?

    fun getSelected(location: Coordinates, types: List<String>): List<AirspaceInfo>

    fun getByDesignator(designator: String): List<AirspaceInfo>

}
