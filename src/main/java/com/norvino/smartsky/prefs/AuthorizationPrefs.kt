/*
 * Persists the signed-in user's name in a private SharedPreferences file, written asynchronously
 * with apply.
 */
package com.norvino.smartsky.prefs

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

class AuthorizationPrefs @Inject constructor(context: Context) {

    private val prefs: SharedPreferences =
            context.getSharedPreferences(AUTHORIZATION, Context.MODE_PRIVATE)

    fun saveAuthorizedUserName(userName: String?) = prefs.edit()
            .putString(USER_NAME, userName).apply()

    fun getAuthorizedUserName(): String? = prefs.getString(USER_NAME, null)

    /**
     * Writing null for a key removes it, so getAuthorizedUserName returns null after this runs.
     */
    fun clearAuthorizedUser() = prefs.edit()
            .putString(USER_NAME, null).apply()

    companion object {
        private const val AUTHORIZATION = "authorization"
        private const val USER_NAME = "user_name"
    }
}
