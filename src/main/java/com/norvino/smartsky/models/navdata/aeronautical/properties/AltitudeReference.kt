/*
 * Lists the references an AltitudeLimit can be expressed against.
 */
package com.norvino.smartsky.models.navdata.aeronautical.properties

enum class AltitudeReference {
    AGL,
    SFC,
    MSL,
    W84,
    STD
}
