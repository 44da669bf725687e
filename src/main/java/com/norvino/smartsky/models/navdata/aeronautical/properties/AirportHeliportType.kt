/*
 * Enumerates the facility categories that an airport or heliport entry can take.
 */
package com.norvino.smartsky.models.navdata.aeronautical.properties

enum class AirportHeliportType {
    AIRPORT,
    LANDING,
    HELIPORT,
    HELIPAD,
    SEAPLANE_BASE
}
