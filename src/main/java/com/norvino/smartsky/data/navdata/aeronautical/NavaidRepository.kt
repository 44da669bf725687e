/*
 * Contract for navaid lookups: full Navaid details by uuid, or NavaidInfo lists by uuid set,
 * designator and optional name, designator set, bounding box, or search text.
 */
package com.norvino.smartsky.data.navdata.aeronautical

import com.norvino.smartsky.models.geojson.geometry.BoundingBox
import com.norvino.smartsky.models.navdata.aeronautical.Navaid
import com.norvino.smartsky.models.navdata.aeronautical.displayable.NavaidInfo

interface NavaidRepository {
    fun getDetails(uuid: String): Navaid?
    fun findByUuids(uuids: Set<String>): List<NavaidInfo>
    fun findAll(designator: String, name: String?): List<NavaidInfo>
    fun getAll(designators: Set<String>): List<NavaidInfo>
    fun findAll(boundingBox: BoundingBox): List<NavaidInfo>
    fun search(query: String): List<NavaidInfo>
}
