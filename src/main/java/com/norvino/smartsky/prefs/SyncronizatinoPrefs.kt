/*
 * Keeps the time of the last synchronization as epoch milliseconds in its own private
 * SharedPreferences file.
 */
package com.norvino.smartsky.prefs

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

class SyncronizatinoPrefs @Inject constructor(context: Context) {

    private val prefs: SharedPreferences =
            context.getSharedPreferences(LAST_SYNC_TIME_STAMP, Context.MODE_PRIVATE)

    fun getLastSyncTimeStamp(): Long {
        return prefs.getLong(LAST_SYNC_TIME_STAMP, 0)
    }

    /**
     * Takes no argument and stamps the current wall-clock time, so call it only after a sync
     * succeeds.
     */
    fun setLastSyncTimeStamp() {
        prefs.edit().putLong(LAST_SYNC_TIME_STAMP, System.currentTimeMillis()).apply()
    }


    companion object {
        /**
         * The same constant names both the preferences file and the key inside it.
         */
        private const val LAST_SYNC_TIME_STAMP = "last_update_time"
    }
}
