/*
 * Contract for looking up designated points as DesignatedPointInfo lists, by uuid set, by
 * designator or set of designators, by bounding box and type, or by free-text search.
 */
package com.norvino.smartsky.data.navdata.aeronautical

import com.norvino.smartsky.models.geojson.geometry.BoundingBox
import com.norvino.smartsky.models.navdata.aeronautical.displayable.DesignatedPointInfo
import com.norvino.smartsky.models.navdata.aeronautical.properties.DesignatedPointType

interface DesignatedPointRepository {
    fun findByUuids(uuids: Set<String>): List<DesignatedPointInfo>
    fun findAll(designator: String): List<DesignatedPointInfo>
    fun findAll(keys: Set<String>): List<DesignatedPointInfo>
    fun findAll(boundingBox: BoundingBox, types: List<DesignatedPointType>): List<DesignatedPointInfo>
    fun search(key: String): List<DesignatedPointInfo>
}
