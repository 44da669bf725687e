package com.norvino.smartsky.models.route;

/**
 * Kind of route section a waypoint belongs to; WayPoint stores the constant's name.
 */
public enum WaypointType {
    SID,
    STAR,
    APP,
    ROUTE
}
