/*
 * Builds a compact degree-minute string from a latitude/longitude pair, latitude part first, each
 * part ending in its hemisphere letter from Coordinate.
 */
package com.norvino.smartsky.utils.coordinates

import com.norvino.smartsky.models.Coordinate
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

class CoordinateFormatter {
    companion object {
        fun formatFpl(coordinates: Coordinates): String = (
                formatCoordinate(coordinates.latitude, Coordinate.LATITUDE) +
                        formatCoordinate(coordinates.longitude, Coordinate.LONGITUDE)
                )

        private fun formatCoordinate(value: Double, coordinate: Coordinate): String {
            // Only strictly positive values take the positive letter, so zero gets the negative
            // one.
            val direction = if (value > 0) {
                coordinate.positiveDirection
            } else {
                coordinate.negativeDirection
            }
            // Rounds to whole seconds, then truncates to minutes: 48.8566 gives 175884 s, so 48
            // degrees and 51 minutes, giving "4851N".
            val totalSeconds = abs(value * 3600).roundToInt()
            val degree = totalSeconds / 3600
            val minute = totalSeconds % 3600 / 60
            // Only minutes are zero-padded; degrees keep their natural width.
            val minuteStrPattern = if (minute < 10) {
                "0%d%s"
            } else {
                "%d%s"
            }
            val minuteStr = String.format(
                Locale.US,
                minuteStrPattern,
                minute,
                direction
            )
            return "$degree$minuteStr"
        }
    }
}
