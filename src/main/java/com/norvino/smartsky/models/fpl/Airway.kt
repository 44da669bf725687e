/*
 * Builds routes along one airway. Segments are indexed by the linkToDb of their start point, and
 * two-way segments are also indexed in reverse. findWayPoints walks from a start point to an end
 * point and returns only the points strictly between them. Each call rebuilds the index from
 * segments, so no state is kept between calls.
 */
package com.norvino.smartsky.models.fpl

import com.norvino.smartsky.extensions.contains
import com.norvino.smartsky.extensions.navdata.reverse
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirwaySegmentInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.PointInfo

class Airway(
    val designator: String,
    val segments: List<AirwaySegmentInfo>
) {

    /**
     * Returns empty when either end is null, when start is not on the airway, or when no walk
     * reaches end. Example: with segments A-B, B-C and C-D, start A and end D give the path A, B,
     * C, D, which is trimmed to B, C.
     */
    fun findWayPoints(start: String?, end: String?): List<PointInfo> {
        if (start == null || end == null) {
            return emptyList()
        }

        val transitionsMap = getTransitionsMap(segments)
        val startTransitions = transitionsMap[start] ?: return emptyList()

        val result = ArrayList<PointInfo>()

        // The first outgoing segment whose walk reaches end is used, and the segments after it are
        // not tried.
        for (firstSegment in startTransitions) {
            val points = findIntermediatePoints(firstSegment, end, transitionsMap)
            if (points != null) {
                result.addAll(points)
                break
            }
        }

        return removeExtremePoints(result)
    }

    private fun getTransitionsMap(segments: List<AirwaySegmentInfo>): Map<String, List<AirwaySegmentInfo>> {
        return buildMap<String, MutableList<AirwaySegmentInfo>> {
            segments.forEach { seg ->
                val startId = seg.start.linkToDb
                getOrPut(startId) { ArrayList() }.add(seg)

                // A two-way segment is also filed under its far point, so the airway can be walked
                // in either direction.
                if (seg.isTwoWay) {
                    val reversed = seg.reverse()
                    val reversedStartId = reversed.start.linkToDb
                    getOrPut(reversedStartId) { ArrayList() }.add(reversed)
                }
            }
        }
    }

    private fun findIntermediatePoints(
        firstSegment: AirwaySegmentInfo,
        end: String,
        transitions: Map<String, List<AirwaySegmentInfo>>
    ): List<PointInfo>? {
        // mutableSetOf keeps insertion order, so the list returned below runs from start to end.
        val pathSet = mutableSetOf(firstSegment.start, firstSegment.end)
        var currentPoint = firstSegment.end.linkToDb

        while (currentPoint != end) {
            val nextSegments = transitions[currentPoint] ?: return null
            // Each step is greedy and never backtracks: it takes the first outgoing segment whose
            // end the contains check does not find in the path, and a dead end returns null.
            val nextSegment = nextSegments.firstOrNull { seg ->
                !pathSet.contains { it == seg.end }
            } ?: return null

            currentPoint = nextSegment.end.linkToDb
            pathSet.add(nextSegment.end)
        }

        return pathSet.toList()
    }

    private fun removeExtremePoints(points: List<PointInfo>): List<PointInfo> {
        return if (points.isEmpty()) {
            points
        } else {
            points.toMutableList().apply {
                removeAt(0)
                removeAt(lastIndex)
            }
        }
    }
}
