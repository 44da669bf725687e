/*
 * Names the database tables that a DbRecord can refer to.
 */
package com.norvino.smartsky.models.navdata.aeronautical.displayable

enum class DataBaseTable {
    AIRPORT_HELIPORT,
    NAVAID,
    DESIGNATED_POINT,
    USER_WAYPOINT,
    AIRWAY_SEGMENT,
    AIRSPACE
}
