package com.norvino.smartsky.models.notam

/**
 * Areas a NOTAM applies to, parcelled by constant name.
 */
enum class NotamSphere {
    ENROUTE,
    WARNING,
    AIRPORT_HELIPORT
}
