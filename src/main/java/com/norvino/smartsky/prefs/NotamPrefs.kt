/*
 * Records when NOTAM data was last updated, stored as epoch milliseconds in a private
 * SharedPreferences file.
 */
package com.norvino.smartsky.prefs

import android.content.Context
import android.content.SharedPreferences
import java.util.Date
import javax.inject.Inject

class NotamPrefs @Inject constructor(context: Context) {

    private val prefs: SharedPreferences =
            context.getSharedPreferences(NOTAM, Context.MODE_PRIVATE)

    fun setLastUpdateTime(date: Date) = prefs.edit().putLong(LAST_UPDATE_TIME, date.time).apply()

    /**
     * Returns 0 when no time has been saved yet, so callers comparing against now will treat it as
     * very old.
     */
    fun getLastUpdateTime(): Long = prefs.getLong(LAST_UPDATE_TIME, 0)

    companion object {
        private const val NOTAM = "notam"
        private const val LAST_UPDATE_TIME = "last_update_time"
    }
}
