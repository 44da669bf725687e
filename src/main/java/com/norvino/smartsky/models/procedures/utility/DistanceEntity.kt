/*
 * A distance kept as a text value with its unit-of-measure text, not parsed to a number.
 */
package com.norvino.smartsky.models.procedures.utility

class DistanceEntity(
    val uom: String,
    val value: String
)
