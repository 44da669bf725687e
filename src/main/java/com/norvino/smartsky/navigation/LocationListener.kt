/*
 * Receives location fixes and availability changes from a LocationProvider.
 */
package com.norvino.smartsky.navigation

import android.location.Location

interface LocationListener {

    fun onLocationChange(location: Location)

    fun onLocationAvailabilityChange(available: Boolean)
}
