/*
 * Lists the two activation states recorded for an airspace.
 */
package com.norvino.smartsky.models.navdata.aeronautical.properties

enum class AirspaceActivationStatus {
    AVBL_FOR_ACTIVATION,
    ACTIVE
}
