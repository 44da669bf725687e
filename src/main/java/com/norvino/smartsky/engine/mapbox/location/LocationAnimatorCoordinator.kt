package com.norvino.smartsky.engine.mapbox.location

import android.animation.Animator
import android.location.Location
import android.os.SystemClock
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.norvino.smartsky.engine.mapbox.location.animators.BaseLocationAnimator
import com.norvino.smartsky.engine.mapbox.location.animators.CameraGpsBearingAnimator
import com.norvino.smartsky.engine.mapbox.location.animators.CameraLatLngAnimator
import com.norvino.smartsky.engine.mapbox.location.animators.LayerGpsBearingAnimator
import com.norvino.smartsky.engine.mapbox.location.animators.LayerLatLngAnimator
import com.norvino.smartsky.engine.mapbox.location.animators.PulseAnimator
import com.norvino.smartsky.engine.mapbox.location.animators.TrackVectorAnimator
import com.norvino.smartsky.engine.mapbox.location.animators.ZoomAnimator
import kotlin.math.cos
import kotlin.math.pow

/**
 * Turns each location fix into animations: the marker (layer listeners), the camera (camera
 * listeners) and the track vector (track listeners) glide from where they are to the new fix, over
 * about the time since the previous fix, so they keep moving until the next one arrives.
 */
class LocationAnimatorCoordinator(mapboxMap: MapboxMap) {

    private val layerListeners: MutableList<BaseLocationAnimator.OnLayerAnimationsValuesChangeListener> = mutableListOf()
    private val cameraListeners: MutableList<BaseLocationAnimator.OnCameraAnimationsValuesChangeListener> = mutableListOf()
    private val trackListeners: MutableList<BaseLocationAnimator.OnTrackChangeListener> = mutableListOf()

    private var layerLatLngAnimator: LayerLatLngAnimator? = null
    private var layerBearingAnimator: LayerGpsBearingAnimator? = null
    private var pulseAnimator: PulseAnimator? = null
    private var trackAnimator: TrackVectorAnimator? = null
    private var cameraLatLngAnimator: CameraLatLngAnimator? = null
    private var cameraBearingAnimator: CameraGpsBearingAnimator? = null
    private var zoomAnimator: ZoomAnimator? = null

    private var previousLocation: Location? = null
    private var previousUpdateTime = 0L
    private var durationMultiplier = 1f

    /**
     * Scales the animation length; above 1 the glide from one fix outlasts the gap to the next, so
     * the marker never stops in between.
     */
    fun setTrackingAnimationDurationMultiplier(multiplier: Float) {
        durationMultiplier = multiplier
    }

    fun addLayerListener(listener: BaseLocationAnimator.OnLayerAnimationsValuesChangeListener) {
        layerListeners.add(listener)
    }

    fun addTrackListener(listener: BaseLocationAnimator.OnTrackChangeListener) {
        trackListeners.add(listener)
    }

    fun addCameraListener(listener: BaseLocationAnimator.OnCameraAnimationsValuesChangeListener) {
        cameraListeners.add(listener)
    }

    /**
     * Animates everything to the new fix. The marker and the track start from their current
     * animated values (the previous fix at first), the camera from cameraPosition. With isGpsNorth
     * the camera keeps its bearing.
     */
    fun feedNewLocation(location: Location, cameraPosition: CameraPosition, isGpsNorth: Boolean) {
        val previous = previousLocation ?: location
        val now = SystemClock.elapsedRealtime()
        val duration = if (previousLocation == null) 0L else
            ((now - previousUpdateTime) * durationMultiplier).toLong().coerceIn(0L, LocationLayerConstants.MAX_ANIMATION_DURATION_MS)
        previousLocation = location
        previousUpdateTime = now

        val targetLatLng = LatLng(location.latitude, location.longitude)

        val layerLatLng = currentLatLng(layerLatLngAnimator) ?: LatLng(previous.latitude, previous.longitude)
        val layerBearing = currentFloat(layerBearingAnimator) ?: previous.bearing
        val layerTargetBearing = shortestRotation(location.bearing, layerBearing)
        val trackLatLng = currentLatLng(trackAnimator) ?: LatLng(previous.latitude, previous.longitude)
        val pulseRadius = currentFloat(pulseAnimator) ?: 0f

        cancelLocationAnimations()

        val animators = mutableListOf<BaseLocationAnimator<*, *>>(
            LayerLatLngAnimator(layerLatLng, targetLatLng, layerListeners).also { layerLatLngAnimator = it },
            LayerGpsBearingAnimator(layerBearing, layerTargetBearing, layerListeners).also { layerBearingAnimator = it },
            PulseAnimator(pulseRadius, accuracyRadiusPx(location, cameraPosition.zoom), layerListeners).also { pulseAnimator = it },
            TrackVectorAnimator(trackLatLng, targetLatLng, layerBearing.toDouble(), layerTargetBearing.toDouble(), trackListeners)
                .also { trackAnimator = it }
        )
        val cameraTarget = cameraPosition.target
        if (cameraTarget != null) {
            animators += CameraLatLngAnimator(LatLng(cameraTarget.latitude, cameraTarget.longitude), targetLatLng, cameraListeners)
                .also { cameraLatLngAnimator = it }
        }
        if (!isGpsNorth) {
            val cameraBearing = cameraPosition.bearing.toFloat()
            animators += CameraGpsBearingAnimator(cameraBearing, shortestRotation(location.bearing, cameraBearing), cameraListeners)
                .also { cameraBearingAnimator = it }
        }
        animators.forEach {
            it.duration = duration
            it.start()
        }
    }

    /**
     * Zooms the camera (through the camera listeners) from the current zoom to zoomLevel; the
     * callback hears whether it finished or was cancelled. Replaces a running zoom animation.
     */
    fun feedNewZoomLevel(
        zoomLevel: Double,
        cameraPosition: CameraPosition,
        animationDuration: Long,
        callback: MapboxMap.CancelableCallback?
    ) {
        cancelZoomAnimation()
        zoomAnimator = ZoomAnimator(cameraPosition.zoom.toFloat(), zoomLevel.toFloat(), cameraListeners, callback).apply {
            duration = animationDuration
            start()
        }
    }

    fun cancelZoomAnimation() {
        zoomAnimator?.cancel()
        zoomAnimator = null
    }

    /**
     * Stops the camera animations after a change of tracking mode, so the camera stays where it is
     * now (cameraPosition) and the next fix starts the camera from there. Marker and track go on.
     */
    fun resetAllCameraAnimations(cameraPosition: CameraPosition, trackingMode: Int, isGpsNorth: Boolean) {
        cameraLatLngAnimator?.cancel()
        cameraLatLngAnimator = null
        cameraBearingAnimator?.cancel()
        cameraBearingAnimator = null
    }

    fun cancelAllAnimations() {
        cancelLocationAnimations()
        cancelZoomAnimation()
    }

    private fun cancelLocationAnimations() {
        listOf<Animator?>(
            layerLatLngAnimator, layerBearingAnimator, pulseAnimator, trackAnimator,
            cameraLatLngAnimator, cameraBearingAnimator
        ).forEach { it?.cancel() }
        layerLatLngAnimator = null
        layerBearingAnimator = null
        pulseAnimator = null
        trackAnimator = null
        cameraLatLngAnimator = null
        cameraBearingAnimator = null
    }

    /**
     * A copy of the animator's current value: the animated value object is reused per frame.
     */
    private fun currentLatLng(animator: BaseLocationAnimator<LatLng, *>?): LatLng? {
        val value = animator?.animatedValue as? LatLng ?: return null
        return LatLng(value.latitude, value.longitude)
    }

    private fun currentFloat(animator: BaseLocationAnimator<Float, *>?): Float? =
        animator?.animatedValue as? Float

    /**
     * The target bearing moved by whole turns to within 180 degrees of the current one, so the
     * rotation takes the short way (350 to 10 goes through 360, not back through 180).
     */
    private fun shortestRotation(target: Float, current: Float): Float {
        var result = target
        while (result - current > 180f) result -= 360f
        while (current - result > 180f) result += 360f
        return result
    }

    /**
     * The fix's accuracy as a circle radius in screen pixels at the given zoom (512-pixel world
     * at zoom 0, the map's tile size).
     */
    private fun accuracyRadiusPx(location: Location, zoom: Double): Float {
        val metersPerPixel = EARTH_CIRCUMFERENCE_M * cos(Math.toRadians(location.latitude)) / (WORLD_SIZE_PX * 2.0.pow(zoom))
        return if (metersPerPixel > 0) (location.accuracy / metersPerPixel).toFloat() else 0f
    }

    companion object {
        private const val EARTH_CIRCUMFERENCE_M = 2 * Math.PI * 6378137.0
        private const val WORLD_SIZE_PX = 512.0
    }
}
