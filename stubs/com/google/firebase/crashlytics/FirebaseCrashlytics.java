// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics.FirebaseCrashlytics): no crash-report service here, reports go to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;

/**
 * Writes what would be sent as a crash report to the Android log instead, and only while
 * collection is enabled.
 */
public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;

    private boolean collectionEnabled = true;

    private FirebaseCrashlytics() {
    }

    @NonNull
    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
        Log.i(TAG, "Crash report collection " + (enabled ? "enabled" : "disabled"));
    }

    /**
     * Logs the throwable as a non-fatal report.
     */
    public void recordException(@NonNull Throwable throwable) {
        if (!collectionEnabled) {
            return;
        }
        Log.e(TAG, "Non-fatal exception", throwable);
    }
}
