/*
 * Declares the lookup contract for airway segments: list queries return lightweight
 * AirwaySegmentInfo, while getDetails returns a full AirwaySegment by uuid, or null.
 */
package com.norvino.smartsky.data.navdata.aeronautical

import com.norvino.smartsky.models.navdata.aeronautical.AirwaySegment
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirwaySegmentInfo

interface AirwaySegmentRepository {

    fun getAll(designator: String): List<AirwaySegmentInfo>

    fun getAll(start: String, end: String): List<AirwaySegmentInfo>

    fun getAll(designators: Set<String>): List<AirwaySegmentInfo>

    fun search(query: String): List<AirwaySegmentInfo>

    fun getDetails(uuid: String): AirwaySegment?

}
