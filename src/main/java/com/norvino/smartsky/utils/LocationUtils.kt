package com.norvino.smartsky.utils

import android.content.Context
import android.location.LocationManager

object LocationUtils {

    /**
     * True when the device lets apps locate it: the GPS or the network location provider is
     * switched on (the providers the app listens to).
     */
    @JvmStatic
    fun isLocationSettingsEnable(context: Context): Boolean {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
}
