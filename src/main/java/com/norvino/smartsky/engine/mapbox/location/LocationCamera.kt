package com.norvino.smartsky.engine.mapbox.location

import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.norvino.smartsky.engine.mapbox.location.animators.BaseLocationAnimator
import com.norvino.smartsky.navigation.LocationTrackingMode

/**
 * Moves the map camera after the location while tracking. In NONE the animated values are
 * ignored; in TRACKING_GPS the camera follows the position and zoom; in TRACKING_GPS_COURSE it
 * also turns with the GPS bearing.
 */
class LocationCamera(
    private val mapboxMap: MapboxMap,
    private val onCameraTrackingChangedListener: OnCameraTrackingChangedListener,
    private val onCameraMoveInvalidateListener: OnCameraMoveInvalidateListener
) : BaseLocationAnimator.OnCameraAnimationsValuesChangeListener {

    /**
     * One of the LocationTrackingMode values. Setting a different mode tells the tracking listener.
     */
    var locationTrackingMode: Int = LocationTrackingMode.NONE
        set(value) {
            if (field == value) return
            field = value
            onCameraTrackingChangedListener.onCameraTrackingChanged(value)
        }

    private val isTracking: Boolean
        get() = locationTrackingMode != LocationTrackingMode.NONE

    override fun onNewLatLngValue(latLng: LatLng) {
        if (!isTracking) return
        moveCamera(CameraUpdateFactory.newLatLng(latLng))
    }

    override fun onNewGpsBearingValue(gpsBearing: Float) {
        if (locationTrackingMode != LocationTrackingMode.TRACKING_GPS_COURSE) return
        moveCamera(CameraUpdateFactory.bearingTo(gpsBearing.toDouble()))
    }

    override fun onNewZoomValue(zoom: Float) {
        if (!isTracking) return
        moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.Builder().zoom(zoom.toDouble()).build()))
    }

    private fun moveCamera(update: CameraUpdate) {
        mapboxMap.moveCamera(update)
        onCameraMoveInvalidateListener.onInvalidateCameraMove()
    }
}
