/*
 * Groups a start way point and an end way point with one Segment.
 */
package com.norvino.smartsky.models.route

data class Leg(val start: WayPoint, val end: WayPoint, val segment: Segment)
