/*
 * Holds either one suggested point or a list of airway segments, set by one of two constructors,
 * and derives its name, display name and icon path from whichever one was given, trying the point
 * first.
 */
package com.norvino.smartsky.models.fpl

import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirwaySegmentInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.PointInfo

class FlightPlanSuggestion {
    /** Suggested point or null */
    var pointInfo: PointInfo? = null
        private set
    /** Suggested airway segment or null */
    var segments: List<AirwaySegmentInfo>? = null
        private set

    /**
     * Only one of the two properties is set per instance; the other stays null, and the private
     * setters keep it so from outside.
     */
    constructor(pointInfo: PointInfo) {
        this.pointInfo = pointInfo
    }

    constructor(segments: List<AirwaySegmentInfo>) {
        this.segments = segments
    }

    val name: String
        get() {
            // Falls back from the point to the first segment's designator, then to an empty string
            // when neither is present.
            return pointInfo?.linkToDb
                ?: segments?.first()?.designator ?: ""
        }
    val displayName: String
        get() {
            return pointInfo?.routeDisplayName
                ?: segments?.first()?.designator ?: ""
        }
    val iconPath: String
        get() {
            return pointInfo?.iconPath
                ?: segments?.first()?.iconPath ?: ""
        }
}
