/*
 * Feeds platform location fixes from both the network and GPS providers to a navigation listener,
 * and drops network fixes that arrive too soon after the last accepted one. requestLocationUpdates
 * wraps the listener in one platform listener, registers it with both providers and keeps it so
 * removeLocationUpdates can unregister it. The wrapper passes each fix through isBetterThanLast
 * and records every forwarded fix in lastLocation, which that check reads on the next fix.
 */
package com.norvino.smartsky.navigation

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import com.norvino.smartsky.navigation.LocationListener as NavigationLocationListener

class AndroidNativeLocationProvider(context: Context) : LocationProvider(context) {

    private val locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var lastLocation: Location? = null
    private var locationListener: LocationListener? = null

    @SuppressLint("MissingPermission")
    override fun requestLocationUpdates(request: LocationUpdateRequest, listener: NavigationLocationListener) {
        val platformListener: LocationListener = wrapIntoNativeLocationListener(listener)
        locationListener = platformListener
        // The same platform listener is registered with both providers, using fastestInterval as
        // the minimum time and a zero minimum distance, so any movement qualifies.
        locationManager.requestLocationUpdates(
            LocationManager.NETWORK_PROVIDER,
            request.fastestInterval,
            MIN_DISTANCE,
            platformListener
        )
        locationManager.requestLocationUpdates(
            LocationManager.GPS_PROVIDER,
            request.fastestInterval,
            MIN_DISTANCE,
            platformListener
        )
    }

    override fun removeLocationUpdates() {
        locationListener?.let {
            locationManager.removeUpdates(it)
        }
    }

    // Forwards only fixes that beat the last one, and GPS availability changes
    private fun wrapIntoNativeLocationListener(listener: NavigationLocationListener): LocationListener {
        return object : LocationListener {
            override fun onLocationChanged(location: Location) {
                if (isBetterThanLast(location)) {
                    listener.onLocationChange(location)
                    // Only forwarded fixes become the reference for the time check, so rejected
                    // network fixes never reset the window.
                    lastLocation = location
                }
            }

            override fun onProviderEnabled(provider: String) {
                if (provider == LocationManager.GPS_PROVIDER) {
                    listener.onLocationAvailabilityChange(true)
                }
            }

            override fun onProviderDisabled(provider: String) {
                if (provider == LocationManager.GPS_PROVIDER) {
                    listener.onLocationAvailabilityChange(false)
                }
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            }
        }
    }

    private fun isBetterThanLast(location: Location): Boolean {
        val lastLocation = lastLocation ?: return true

        if (location.provider == LocationManager.GPS_PROVIDER) {
            return true
        }

        // Compares the wall clock now against the last accepted fix; integer division truncates,
        // so a gap of 15.9 s gives 15, which is not above 15, and the network fix is dropped,
        // while a gap of 16 s passes.
        val deltaSeconds = (System.currentTimeMillis() - lastLocation.time) / 1000
        return deltaSeconds > MAX_TIME_TOLERANCE_SECONDS
    }

    companion object {
        private const val MIN_DISTANCE = 0f
        private const val MAX_TIME_TOLERANCE_SECONDS = 15
    }
}
