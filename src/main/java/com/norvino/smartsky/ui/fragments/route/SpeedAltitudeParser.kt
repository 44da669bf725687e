/*
 * Converts between plain-text cruise speed and altitude groups and Airspeed and Altitude values.
 * Parsing checks that the whole trimmed text is a speed group, an altitude group, or a speed group
 * followed by an altitude group. It then searches the text separately for each part and converts
 * the letter and digits found. Formatting runs the other way, writing an indicator letter and a
 * zero-padded fixed-width number for each non-null part and joining them.
 */
package com.norvino.smartsky.ui.fragments.route

import com.norvino.smartsky.models.navdata.aeronautical.properties.Altitude
import com.norvino.smartsky.models.profile.airspeed.Airspeed
import com.norvino.smartsky.models.units.AltitudeUnits
import com.norvino.smartsky.models.units.SpeedUnits
import java.util.Locale

class SpeedAltitudeParser {

    companion object {
        /**
         * The letter maps to units in the code below: N is knots, K is km/h, and M is Mach.
         */
        enum class CruiseSpeed {
            K,
            N,
            M
        }

        /**
         * F is flight level, A is feet, and both S and M are metres.
         */
        enum class CruiseEchelon {
            F,
            S,
            M,
            A
        }

        /**
         * K or N takes four digits, and M takes three.
         */
        private const val AIRSPEED_LITERAL = "([KN]\\d{4})|(M\\d{3})"
        /**
         * S or M takes four digits, and F or A takes three.
         */
        private const val ALTITUDE_LITERAL = "([SM]\\d{4})|([FA]\\d{3})"
        private val AIRSPEED_REGEX = "^$AIRSPEED_LITERAL".toRegex()
        private val ALTITUDE_REGEX = "^?$ALTITUDE_LITERAL".toRegex()
        private val AIRSPEED_ALTITUDE_REGEX =
            "($AIRSPEED_LITERAL)($ALTITUDE_LITERAL)".toRegex()

        /**
         * Returns null when the text fits none of the three shapes or when neither part converts,
         * so a pair always holds at least one non-null value.
         */
        fun parseSpeedAltitude(text: String): Pair<Airspeed?, Altitude?>? {
            val trimmed = text.trim()
            if (!AIRSPEED_REGEX.matches(trimmed) && !ALTITUDE_REGEX.matches(trimmed)
                && !AIRSPEED_ALTITUDE_REGEX.matches(trimmed)
            ) {
                return null
            }

            // "N0450F350" gives Airspeed(450, KNOT) and Altitude(350, FL), while "M0840" gives no
            // airspeed and Altitude(840, M) because a found Mach group is discarded.
            val airspeed = createAirspeed(trimmed)
            val altitude = createAltitude(trimmed)
            if (airspeed != null || altitude != null) {
                return Pair(airspeed, altitude)
            }

            return null
        }

        private fun createAirspeed(text: String): Airspeed? {
            val airspeedText = AIRSPEED_REGEX.find(text)?.value ?: return null
            var value = 0
            var units: SpeedUnits
            // valueOf cannot fail here because the matched text always starts with K, N or M.
            when (CruiseSpeed.valueOf(airspeedText.substring(0, 1))) {
                CruiseSpeed.N -> {
                    value = airspeedText.substring(1, 5).toInt()
                    units = SpeedUnits.KNOT
                }
                CruiseSpeed.M -> {
                    // Mach airspeed is not parsed
                    return null
                }
                CruiseSpeed.K -> {
                    value = airspeedText.substring(1, 5).toInt()
                    units = SpeedUnits.KM_H
                }
            }

            return Airspeed(value, units)
        }

        private fun createAltitude(text: String): Altitude? {
            val altitudeText = ALTITUDE_REGEX.find(text)?.value ?: return null
            var value = 0
            var units: AltitudeUnits
            when (CruiseEchelon.valueOf(altitudeText.substring(0, 1))) {
                CruiseEchelon.F -> {
                    // The digits are stored as written with the unit, so F350 keeps 350 rather
                    // than a height in feet.
                    value = altitudeText.substring(1, 4).toInt()
                    units = AltitudeUnits.FL
                }
                // S input is formatted back with M, so "S0900" becomes "M0900" on a round trip.
                CruiseEchelon.S, CruiseEchelon.M -> {
                    value = altitudeText.substring(1, 5).toInt()
                    units = AltitudeUnits.M
                }
                CruiseEchelon.A -> {
                    value = altitudeText.substring(1, 4).toInt()
                    units = AltitudeUnits.FT
                }
            }

            return Altitude(value, units)
        }

        /**
         * Both arguments null give an empty string.
         */
        fun formatSpeedAltitude(speed: Airspeed?, altitude: Altitude?): String {
            return "${formatSpeed(speed)}${formatAltitude(altitude)}"
        }

        private fun formatSpeed(speed: Airspeed?): String {
            if (speed == null) {
                return ""
            }

            val speedIndicatorText = when (speed.unit) {
                SpeedUnits.KNOT -> CruiseSpeed.N.toString()

                SpeedUnits.KM_H -> CruiseSpeed.K.toString()

                SpeedUnits.MACH -> CruiseSpeed.M.toString()
            }

            // Widths match the parser, so knots and km/h written here parse back unchanged.
            val formatColumnsCount = when (speed.unit) {
                SpeedUnits.MACH -> 3

                SpeedUnits.KNOT,
                SpeedUnits.KM_H -> 4
            }

            val value = validate(speed.value, formatColumnsCount)

            // Indicator letter followed by the zero-padded value
            return String.format(Locale.ROOT, "$speedIndicatorText%0${formatColumnsCount}d", value)
        }

        private fun formatAltitude(altitude: Altitude?): String {
            // A missing value or unit drops the altitude part instead of formatting a partial
            // group.
            if (altitude == null || altitude.value == null || altitude.unit == null) {
                return ""
            }

            val altitudeIndicatorText = when (altitude.unit) {
                AltitudeUnits.FL -> CruiseEchelon.F.toString()

                AltitudeUnits.FT -> CruiseEchelon.A.toString()

                AltitudeUnits.M -> CruiseEchelon.M.toString()
            }

            val formatColumnsCount = when (altitude.unit) {
                AltitudeUnits.M -> 4

                AltitudeUnits.FL,
                AltitudeUnits.FT -> 3
            }

            val value = validate(altitude.value, formatColumnsCount)

            // Indicator letter followed by the zero-padded value
            return String.format(Locale.ROOT, "$altitudeIndicatorText%0${formatColumnsCount}d", value)
        }

        // Keeps only the leading digits when the value is longer than the field
        private fun validate(value: Int, fixFormatSize: Int): Int {
            // With a width of 4, 12345 becomes 1234, and 450 is left as is and padded to 0450 by
            // the caller.
            return if (value.toString().length > fixFormatSize) {
                value.toString().substring(0, fixFormatSize).toInt()
            } else
                value

        }
    }
}
