/*
 * Wraps NotificationManagerCompat to check whether notifications are enabled for the whole app or
 * for a single channel.
 */
package com.norvino.smartsky.utils

import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationManagerCompat

object NotificationUtils {

    fun notificationManager(context: Context) =
            NotificationManagerCompat.from(context)

    fun areNotificationsEnabled(context: Context) =
            notificationManager(context).areNotificationsEnabled()

    fun isNotificationChannelEnabled(context: Context, channelId: String) =
            notificationManager(context).run {
                // Channels exist only from API 26. Below that level the app-wide setting is
                // returned, so every channelId gives the same result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // A missing channel counts as disabled
                    (getNotificationChannel(channelId)?.importance ?: NotificationManager.IMPORTANCE_NONE) != NotificationManager.IMPORTANCE_NONE
                } else {
                    areNotificationsEnabled()
                }
            }

}
