/*
 * Defines two constants, GND and UNL, with no other members.
 */
package com.norvino.smartsky.models.navdata.aeronautical.properties

enum class NonNumericLimit {
    GND,
    UNL
}
