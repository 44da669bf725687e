/*
 * Turns raw fixes from the platform provider into a corrected stream and one-shot request results.
 * requestLocationUpdates checks permission and settings, then either answers from the cached fix
 * or restarts the provider with this object as its listener. onLocationChange recomputes speed and
 * bearing from the previous fix, answers the pending callback on the first fix after a restart,
 * and pushes each fix to a BehaviorSubject that replays the latest one to new subscribers.
 * isLocationUpdatesRequested turns true only on that first fix, and false on stop or when GPS is
 * disabled.
 */
package com.norvino.smartsky.navigation

import android.content.Context
import android.location.Location

import com.norvino.smartsky.extensions.floor
import com.norvino.smartsky.utils.LocationUtils
import com.norvino.smartsky.utils.permissions.isForegroundLocationPermissionsGranted

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

class LocationManagerImpl(
    val context: Context
) : LocationManager, LocationListener{

    private val locationProvider: LocationProvider = AndroidNativeLocationProvider(context)
    private val locationObservable: BehaviorSubject<Location> = BehaviorSubject.create()

    private var requestCallback: LocationRequestCallback? = null
    private var isLocationUpdatesRequested = false
    var lastLocation: Location? = null
        private set

    override fun isLocationAvailable(): Boolean {
        return isLocationUpdatesRequested
    }

    /**
     * Request location updates
     * If last known location already retrieved, calls callback.onSuccess immediately
     * Otherwise the first received location updates last known location and
     * calls callback.onSuccess
     */
    override fun requestLocationUpdates(
        locationRequest: LocationUpdateRequest,
        callback: LocationRequestCallback?
    ) {
        if (!context.isForegroundLocationPermissionsGranted() ||
            !LocationUtils.isLocationSettingsEnable(context)
        ) {
            callback?.onFailed()
            return
        }

        val lastLocation = lastLocation
        // Answers from the cache only while updates are running; with a null callback it falls
        // through and restarts the provider.
        if (isLocationUpdatesRequested && lastLocation != null && callback != null) {
            callback.onSuccess(lastLocation)
            return
        }

        internalRequestLocationUpdates(locationRequest, callback)
    }

    /**
     * Stop location updates
     * After calling this method requestLocationUpdates() requests fresh updates
     * instead of returning the last known location immediately
     */
    override fun stopLocationUpdates() {
        isLocationUpdatesRequested = false
        locationProvider.removeLocationUpdates()
    }

    override val lastKnownLocation: Location?
        get() = lastLocation

    override fun getLocationObservable(): Observable<Location> {
        return locationObservable
    }

    fun subscribe(onNext: Consumer<Location>): Disposable {
        return locationObservable.subscribe(onNext)
    }

    private fun internalRequestLocationUpdates(
        locationRequest: LocationUpdateRequest,
        callback: LocationRequestCallback?
    ) {
        // Clearing the running flag first means the next fix is treated as the first one and
        // answers the new callback.
        stopLocationUpdates()
        requestCallback = callback
        locationProvider.requestLocationUpdates(locationRequest, this)
    }

    override fun onLocationChange(location: Location) {
        val lastLocation = lastLocation
        val correctedLocation = if (lastLocation != null) {
            // Location times are in milliseconds, so this gap is in milliseconds; a zero gap drops
            // the fix entirely, which also keeps the division below from dividing by zero.
            val deltaTimeSeconds = location.time - lastLocation.time
            if (deltaTimeSeconds == 0L) {
                return
            }
            val avgSpeedMetersInSecond: Double = if (location.hasSpeed()) {
                location.speed.toDouble()
            } else {
                val deltaMeters: Double = lastLocation.distanceTo(location).toDouble()
                val avgSpeedMetersInSecondDouble: Double =
                    deltaMeters / deltaTimeSeconds.toDouble()
                // Meters per millisecond times 1000 gives meters per second: 5 m over 1000 ms
                // gives 5.0 m/s.
                1000 * avgSpeedMetersInSecondDouble
            }
            // speeds of 1 m/s and below are treated as standing still
            val roundedSpeed = floor(avgSpeedMetersInSecond, 1).let { if (it > 1.0) it else 0.0 }
            val avgBearingDegrees: Float = if (roundedSpeed > 1.0) {
                lastLocation.bearingTo(location)
            } else {
                // When standing still, the previous bearing is kept if the previous fix was
                // moving; otherwise it is reset to 0.
                if (lastLocation.speed != 0f) lastLocation.bearing else 0f
            }
            location.speed = roundedSpeed.toFloat()
            location.bearing = avgBearingDegrees
            location
        } else {
            if (!location.hasSpeed()) {
                location.bearing = 0f
            }
            location
        }
        // correctedLocation is this same object, edited in place, so the cached fix already
        // carries the corrected speed and bearing.
        this.lastLocation = location
        if (!isLocationUpdatesRequested) {
            requestCallback?.onSuccess(correctedLocation)
            requestCallback = null
            isLocationUpdatesRequested = true
        }
        locationObservable.onNext(correctedLocation)
    }

    override fun onLocationAvailabilityChange(available: Boolean) {
        if (!available) {
            isLocationUpdatesRequested = false
            requestCallback?.onFailed()
            requestCallback = null
        }
    }
}
