/*
 * Enumerates composition codes as plain constants; CONC_ASPH shows that combinations get their own
 * constant.
 */
package com.norvino.smartsky.models.navdata.aeronautical.properties

enum class Composition {
    GRASS,
    CONC,
    ASPH,
    EARTH,
    GRAVEL,
    CONC_ASPH,
    ICE,
    MACADAM,
    SNOW,
    METAL,
    WATER,
    SAND,
    BITUM
}
