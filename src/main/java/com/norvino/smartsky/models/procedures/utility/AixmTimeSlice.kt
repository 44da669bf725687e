/*
 * Optional angle text and optional distance, each null when absent.
 */
package com.norvino.smartsky.models.procedures.utility

class AixmTimeSlice(
    val angle: String?,
    val distance: DistanceEntity?
)
