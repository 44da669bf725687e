/*
 * Sealed base for location sources that start updates to a LocationListener and stop them.
 */
package com.norvino.smartsky.navigation

import android.content.Context

sealed class LocationProvider(
    val context: Context
) {
    abstract fun requestLocationUpdates(request: LocationUpdateRequest, listener: LocationListener)
    abstract fun removeLocationUpdates()
}
