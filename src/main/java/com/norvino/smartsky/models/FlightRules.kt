/*
 * Closed set of two flight-rule modes, VFR and IFR.
 */
package com.norvino.smartsky.models

enum class FlightRules {
    VFR, IFR
}
