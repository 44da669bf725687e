/*
 * Stores one navlog header string in a private SharedPreferences file, written asynchronously with
 * apply.
 */
package com.norvino.smartsky.prefs

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

class NavlogPrefs  @Inject constructor(context: Context) {

    private val prefs: SharedPreferences =
            context.getSharedPreferences(NAVLOG_HEADER, Context.MODE_PRIVATE)

    fun saveHeader(sequence: String) =
            prefs.edit().putString(HEADER, sequence).apply()

    /**
     * Returns null until saveHeader has run at least once.
     */
    fun getHeader(): String? = prefs.getString(HEADER, null)

    companion object {
        private const val NAVLOG_HEADER = "navlog_header"
        private const val HEADER = "header"
    }
}
