/*
 * Defines three constants, METAR, RAF and TAF, with no other members.
 */
package com.norvino.smartsky.models.navdata.aeronautical.properties

enum class ServiceInformationType {
    METAR,
    RAF,
    TAF
}
