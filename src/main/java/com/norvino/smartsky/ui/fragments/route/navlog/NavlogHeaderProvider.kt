/*
 * Stores and restores which navlog columns are shown, and maps each column to its description
 * text. The chosen columns are saved through NavlogPrefs as a comma-separated list of enum
 * constant names. Reading splits that string and silently drops names that match no constant. When
 * nothing is stored, reading falls back to a four-column default.
 */
package com.norvino.smartsky.ui.fragments.route.navlog

import android.content.Context
import androidx.annotation.StringRes
import com.norvino.smartsky.R
import com.norvino.smartsky.prefs.NavlogPrefs
import com.norvino.smartsky.ui.fragments.route.navlog.NavlogHeaderProvider.NavlogTitleSettings.*

class NavlogHeaderProvider(private val context: Context, private val navlogHeaderPrefs: NavlogPrefs) {

    // Each constant carries its header label resource and the layout weight that the fragment uses
    // for the column width.
    enum class NavlogTitleSettings(@StringRes val nameRes: Int, val weight: Double) {
        DISTANCE_LEG(R.string.navlog_dst_leg, 1.0),
        DISTANCE_REMAINING(R.string.navlog_dst_rem, 1.0),
        BEARING(R.string.navlog_bearing, 1.0),
        ESTIMATED_TIME_ENROUTE(R.string.navlog_estimated_time_enroute, 1.0),
        ESTIMATED_TIME_ARRIVAL(R.string.navlog_estimated_time_arrival, 1.0),
        ALTITUDE(R.string.navlog_altitude, 1.0),
        AIRSPEED(R.string.navlog_airspeed, 1.0),
        FUEL_LEG(R.string.navlog_fuel_leg, 1.0)
    }

    // Lists the constants in declaration order.
    val allHeaderSettings = NavlogTitleSettings.values().toList()

    // Used only when the prefs return no stored header.
    private fun getDefaultHeaderSettings() = listOf(DISTANCE_LEG, BEARING, ESTIMATED_TIME_ENROUTE, ESTIMATED_TIME_ARRIVAL)

    fun saveHeaderSettings(headerSettings: List<NavlogTitleSettings>) {
        // For example, [DISTANCE_LEG, BEARING] is saved as "DISTANCE_LEG,BEARING".
        navlogHeaderPrefs.saveHeader(headerSettings.joinToString(separator = ",") { it.name})
    }

    fun getHeaderSettings(): List<NavlogTitleSettings> {
        // For example, "DISTANCE_LEG,FOO" yields [DISTANCE_LEG], because valueOf throws on FOO and
        // that entry becomes null and is filtered out.
        return navlogHeaderPrefs.getHeader()?.split(',')
                ?.map { try {
                    NavlogTitleSettings.valueOf(it)
                } catch (e: Exception) {
                    null
                } }?.filterNotNull() ?: getDefaultHeaderSettings()
    }

    fun getColumnDescription(columnSettings: NavlogTitleSettings) : String {
        // The when is used as an expression, so it must be exhaustive; adding a constant to
        // NavlogTitleSettings fails to compile until a branch is added here.
        return when (columnSettings) {
            DISTANCE_LEG -> R.string.navlog_description_dst_leg
            DISTANCE_REMAINING -> R.string.navlog_description_dst_rem
            BEARING -> R.string.navlog_description_bearing
            ESTIMATED_TIME_ENROUTE -> R.string.navlog_description_estimated_time_enroute
            ESTIMATED_TIME_ARRIVAL -> R.string.navlog_description_estimated_time_arrival
            ALTITUDE -> R.string.navlog_description_altitude
            AIRSPEED -> R.string.navlog_description_airspeed
            FUEL_LEG -> R.string.navlog_description_fuel_leg
        }.let { context.getString(it) }
    }
}
