/*
 * Defines nine navaid type constants and no fields or methods.
 */
package com.norvino.smartsky.models.navdata.aeronautical.properties

enum class NavaidType {
    RSNN,
    ILS_DME,
    TACAN,
    VOR_TACAN,
    VORTAC,
    DME,
    VOR_DME,
    NDB,
    VOR
}
