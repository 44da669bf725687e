package com.norvino.smartsky.extensions.navdata

import com.norvino.smartsky.models.navdata.aeronautical.AirwaySegment
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirwaySegmentInfo

/**
 * Describes the same segment flown from end to start: endpoints, magnetic and true tracks swap; uuid,
 * designator and geometry stay as they are.
 */
fun AirwaySegment.reverse(): AirwaySegment {
    return AirwaySegment(
            uuid = uuid,
            designator = designator,
            start = end,
            end = start,
            reverseMagneticTrack = magneticTrack,
            reverseTrueTrack = trueTrack,
            magneticTrack = reverseMagneticTrack,
            trueTrack = reverseTrueTrack,
            length = length,
            widthLeft = widthLeft,
            widthRight = widthRight,
            airspaceVolume = airspaceVolume,
            geometryGeoJson = geometryGeoJson)
}

/**
 * Same swap as AirwaySegment.reverse, for the display model.
 */
fun AirwaySegmentInfo.reverse(): AirwaySegmentInfo {
    return AirwaySegmentInfo(
        uuid = uuid,
        designator = designator,
        start = end,
        end = start,
        reverseMagneticTrack = magneticTrack,
        magneticTrack = reverseMagneticTrack,
        airspaceVolume = airspaceVolume,
        geom = geom
    )
}
