/*
 * Finds the first position written in one of three compact forms in free text and converts it to
 * Coordinates. The degree-minute-second pattern is tried first, then degree-minute, then
 * degree-only, and the first form with any match wins. The matched text is cut at fixed offsets
 * into space-separated parts, and GeoUtils.parseCoordinate turns each part into a number. No
 * match, or a part that fails to parse, yields null.
 */
package com.norvino.smartsky.utils.coordinates

import com.norvino.smartsky.models.Coordinate
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.utils.GeoUtils

class CoordinateParser {
    companion object {
        /**
         * Matches 14 or 15 characters, depending on whether the longitude degrees carry the
         * optional leading 0 or 1.
         */
        private val COORDINATE_DMS_REGEX = Regex("\\d{6}[NS][01]?\\d{6}[WE]")
        private val COORDINATE_DM_REGEX = Regex("\\d{4}[NS][01]\\d{4}[WE]")
        private val COORDINATE_D_REGEX = Regex("\\d{2}[NS][01]\\d{2}[WE]")

        /**
         * Returns null if either part is missing or either part fails to parse.
         */
        private fun parseTransform(latStr: String?, lonStr: String?): Coordinates? {
            return if (latStr != null && lonStr != null) {
                val lat = GeoUtils.parseCoordinate(latStr, Coordinate.LATITUDE) ?: return null
                val lon = GeoUtils.parseCoordinate(lonStr, Coordinate.LONGITUDE) ?: return null
                Coordinates(lat, lon)
            } else null
        }

        fun parse(text: String): Coordinates? {
            var result = COORDINATE_DMS_REGEX.find(text)
            if (result != null) {  // Degree, minute, second style coordinates
                val value = result.value
                val latStr =
                    value.substring(0, 2) + " " +
                            value.substring(2, 4) + " " + value.substring(4, 7)
                // "123456N0123456E" splits into "12 34 56N" and "012 34 56E"; the 14-character
                // form has two-digit longitude degrees.
                val lonStr = if (value.length == 15) {
                    value.substring(7, 10) + " " + value.substring(10, 12) +
                            " " + value.substring(12, 15)
                } else {
                    value.substring(7, 9) +
                            " " + value.substring(9, 11) + " " + value.substring(11, 14)
                }
                return parseTransform(latStr, lonStr)
            } else {
                result = COORDINATE_DM_REGEX.find(text)
                if (result != null) { // Degree, minute style coordinates
                    val value = result.value
                    // "4851N00220E" gives "48 51N" and "002 20E".
                    val latStr = value.substring(0, 2) + " " + value.substring(2, 5)
                    val lonStr = value.substring(5, 8) + " " + value.substring(8, 11)
                    return parseTransform(latStr, lonStr)
                } else {
                    result = COORDINATE_D_REGEX.find(text)
                    if (result != null) { // Degree style coordinates
                        val value = result.value
                        // "48N002E" gives "48N" and "002E".
                        val latStr = value.substring(0, 3)
                        val lonStr = value.substring(3, 7)
                        return parseTransform(latStr, lonStr)
                    } else {
                        return null
                    }
                }
            }
        }
    }
}
