/*
 * Defines two reporting constants, COMPULSORY and ON_REQUEST, with no data.
 */
package com.norvino.smartsky.models.navdata.aeronautical.properties

enum class ReportingType {
    COMPULSORY,
    ON_REQUEST
}
