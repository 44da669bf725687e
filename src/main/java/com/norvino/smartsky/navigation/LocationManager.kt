package com.norvino.smartsky.navigation

import android.location.Location

import io.reactivex.Observable

interface LocationManager {

    /**
     * Request location updates
     * If last known location already retrieved, calls callback.onSuccess immediately
     * Otherwise the first received location updates last known location and
     * calls callback.onSuccess
     */
    fun requestLocationUpdates(
        locationRequest: LocationUpdateRequest,
        callback: LocationRequestCallback? = null,
    )

    /**
     * Stop location updates
     * After calling this method requestLocationUpdates() requests fresh updates
     * instead of returning the last known location immediately
     */
    fun stopLocationUpdates()

    /**
     * Indicates if location updates are requested at that moment.
     */
    fun isLocationAvailable(): Boolean

    /**
     * The implementation only emits fixes and never signals an error or completion.
     */
    fun getLocationObservable(): Observable<Location>

    /**
     * Null until a first fix arrives, and kept after updates stop.
     */
    val lastKnownLocation: Location?
}
