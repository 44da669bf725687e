/*
 * Records caught exceptions as non-fatal reports in Firebase Crashlytics through one shared
 * singleton.
 */
package com.norvino.smartsky

import com.google.firebase.crashlytics.FirebaseCrashlytics

object Logger {

    const val TAG = "SmartSkyApp"

    fun logInfo(message: String) {
    }

    fun logError(error: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(error)
    }

}
