/*
 * Drives a map's location display by wiring a location layer, a track vector layer and a camera to
 * one LocationAnimatorCoordinator, which receives each location fix and camera change. onMapStart
 * builds these parts and subscribes to the location observable. onMapReload reinitializes the
 * layer components on the same objects and resubscribes, and onMapStop cancels pending work,
 * unsubscribes and detaches map listeners. Each location from the observable goes through
 * updateLocation into the coordinator and is kept as lastLocation, which setTrackingMode and
 * setLastLocation replay. The initialized flag gates setTrackingMode, and because the components
 * are lateinit, onMapStart must run before anything that uses them.
 */
package com.norvino.smartsky.engine.mapbox.location

import android.location.Location
import android.os.Handler
import androidx.appcompat.app.AppCompatDelegate
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.norvino.smartsky.dagger.utils.ImageUtils
import com.norvino.smartsky.engine.mapbox.base.BaseMapLayerController
import com.norvino.smartsky.extensions.mapbox.toCoordinates
import com.norvino.smartsky.navigation.LocationManager
import io.reactivex.disposables.Disposable

/**
 * The LocationLayer controller class which controls the lifecycle
 * of the map location components like location layer, camera and vector layer.
 * It also handles the camera animations and gives a simple API which helps to control
 * these components as one piece.
 */
class LocationLayerController(
    mapboxMap: MapboxMap,
    private val bitmapProvider: ImageUtils,
    private val locationManager: LocationManager,
    private val defaultTrackVectorMode: TrackVectorMode
) : BaseMapLayerController(mapboxMap) {

    /**
     * Created in initialize(); touching any of these four before onMapStart throws, because they
     * are lateinit.
     */
    private lateinit var locationLayer: LocationLayer
    private lateinit var trackVectorLayer: TrackVectorLayer
    private lateinit var locationCamera: LocationCamera
    private lateinit var animatorCoordinator: LocationAnimatorCoordinator
    /**
     * The latest subscription from subscribeOnLocationUpdates, reassigned on every call.
     */
    private var locationDisposable: Disposable? = null
    private val onLocationLayerClickListeners: MutableList<OnLocationLayerClickListener> = mutableListOf()
    private val onCameraTrackingChangedListeners: MutableList<OnCameraTrackingChangedListener> = mutableListOf()
    /**
     * The first camera position seen by updateLayerOffsets; it stays null until the first camera
     * move or idle event.
     */
    private var lastCameraPosition: CameraPosition? = null
    /**
     * The most recent fix passed to updateLocation; setLastLocation replays it and setTrackingMode
     * uses it as the camera target.
     */
    private var lastLocation: Location? = null
    /**
     * Set true at the end of onMapStart and onMapReload and false in onMapStop; setTrackingMode
     * does nothing while it is false.
     */
    private var initialized = false

    /**
     * Handler() with no Looper argument binds to the calling thread's looper, so this controller
     * must be constructed on a thread that has one.
     */
    private val handler = Handler()
    /**
     * Kept as a single instance so that removeCallbacks can cancel a resubscription that
     * setTrackingMode has posted and that is still pending.
     */
    private val subscribeTask = Runnable { subscribeOnLocationUpdates() }

    /**
     * Reads through locationCamera, so it is only valid after initialize().
     */
    val cameraMode: Int get() = locationCamera.locationTrackingMode

    override fun onMapStart(mapStyleId: Int) {
        super.onMapStart(mapStyleId)
        // Components are built before subscribing, since updateLocation feeds animatorCoordinator
        // and trackVectorLayer.
        initialize()
        subscribeOnLocationUpdates()
        initialized = true
    }

    private fun initialize() {
        // Enables AppCompat loading of vector drawables from resources; this is a setting for the
        // whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        val layerSourceProvider = LayerSourceProvider()
        val layerFeatureProvider = LayerFeatureProvider()
        locationLayer = LocationLayer(mapboxMap, layerSourceProvider, layerFeatureProvider, bitmapProvider)
        locationCamera = LocationCamera(mapboxMap, cameraTrackingChangedListener, onCameraMoveInvalidateListener)
        trackVectorLayer = TrackVectorLayer(mapboxMap, layerSourceProvider, bitmapProvider, defaultTrackVectorMode)
        animatorCoordinator = LocationAnimatorCoordinator(mapboxMap).apply {
            setTrackingAnimationDurationMultiplier(1.1f)
            // Registers the three components so that each location or camera feed given to the
            // coordinator reaches all of them.
            addLayerListener(locationLayer)
            addTrackListener(trackVectorLayer)
            addCameraListener(locationCamera)
        }
        mapboxMap.addOnMapClickListener(onMapClickListener)
        onLocationLayerStart()
        setTrackingMode(0)
    }

    override fun onMapReload(mapStyleId: Int) {
        // Reuses the objects built in onMapStart and only reinitializes the layer components, so
        // onMapStart must have run first.
        locationLayer.initComponents()
        trackVectorLayer.initComponents()
        onLocationLayerStart()
        subscribeOnLocationUpdates()
        initialized = true
    }

    fun setTrackVectorMode(trackVectorLength: TrackVectorMode) {
        trackVectorLayer.mode = trackVectorLength
    }

    fun setLocationMarkerType(markerType: Int) {
        locationLayer.setLocationMarkerType(markerType)
    }

    private fun onLocationLayerStart() {
        mapboxMap.addOnCameraMoveListener(onCameraMoveListener)
        mapboxMap.addOnCameraIdleListener(onCameraIdleListener)
        // Reapplies the camera's current mode so the animators restart from the present camera
        // position.
        setTrackingMode(locationCamera.locationTrackingMode)
        // Replays lastLocation so the icon shows again without waiting for a fresh fix.
        setLastLocation()
    }

    override fun onMapStop() {
        this.initialized = false
        // Drops any resubscription still pending from setTrackingMode, so it cannot subscribe
        // after the stop.
        handler.removeCallbacks(subscribeTask)
        mapboxMap.removeOnMapClickListener(onMapClickListener)
        unsubscribeFromLocationUpdates()
        onLocationLayerStop()
    }

    private fun onLocationLayerStop() {
        animatorCoordinator.cancelAllAnimations()
        mapboxMap.removeOnCameraMoveListener(onCameraMoveListener)
        mapboxMap.removeOnCameraIdleListener(onCameraIdleListener)
    }

    /**
     * Sets the new tracking mode for the LocationLayer camera,
     * all the animators are reset to the approriate values which are
     * calculated from the camera position on the moment of calling this method.
     */
    fun setTrackingMode(trackingMode: Int) {
        if (!initialized) {
            return
        }
        locationCamera.locationTrackingMode = trackingMode
        // The third argument is true only for mode 1, the same mode in which updateLocation passes
        // true to feedNewLocation.
        animatorCoordinator.resetAllCameraAnimations(
            mapboxMap.cameraPosition,
            trackingMode,
            trackingMode == 1
        )
        lastLocation?.let {
            if (trackingMode != 0) {
                // Pauses location updates while the camera eases to the last fix. The 450 ms
                // resubscription is posted after the 400 ms ease duration, and removing the
                // earlier callback first keeps rapid mode changes down to one pending task.
                unsubscribeFromLocationUpdates()
                handler.removeCallbacks(subscribeTask)
                handler.postDelayed(subscribeTask, 450L)

                // Example: with a camera bearing of 30 and a location bearing of 90, mode 1 keeps
                // 30, while any other nonzero mode turns the camera to 90.
                val bearing = if (trackingMode != 1) it.bearing.toDouble() else mapboxMap.cameraPosition.bearing
                val cameraUpdate = CameraPosition.Builder()
                    .target(LatLng(it))
                    .bearing(bearing)
                    .build()
                mapboxMap.easeCamera(
                    CameraUpdateFactory.newCameraPosition(cameraUpdate),
                    400
                )
            }
        }
    }

    /**
     * Starts listening for updates from the location manager.
     */
    private fun subscribeOnLocationUpdates() {
        // An error terminates the stream and is swallowed, so updates stop silently until
        // subscribe is called again.
        locationDisposable = locationManager.getLocationObservable().subscribe({ location ->
            updateLocation(location)
        }, {
            // errors are ignored
        })
    }

    /**
     * Stops the listening for updates for the location request which was started before
     * by subscribeOnLocationUpdates() (holds null checking).
     */
    private fun unsubscribeFromLocationUpdates() {
        // The field is not cleared afterwards, so repeated calls dispose the same object again.
        if(locationDisposable != null) locationDisposable!!.dispose()
    }

    /**
     * Sets the last received location.
     */
    private fun setLastLocation() {
        lastLocation?.let { updateLocation(it) }
    }

    /**
     * Provide a new zoom level to the zoom animator while tracking.
     * The animation will end on the given level after the animationDuration.
     * You also can pass a custom cancelable callback as the last argument.
     */
    @JvmOverloads
    fun zoomWhileTracking(
        zoomLevel: Double,
        animationDuration: Long = 750,
        callback: MapboxMap.CancelableCallback? = null
    ) {
        // In mode 0 no zoom animation starts and the callback is never invoked.
        if (cameraMode == 0) {
            return
        }

        animatorCoordinator.feedNewZoomLevel(
            zoomLevel, mapboxMap.cameraPosition,
            animationDuration, callback
        )
    }

    /**
     * Cancel zoom while tracking animation.
     */
    fun cancelZoomWhileTrackingAnimation() {
        animatorCoordinator.cancelZoomAnimation()
    }

    /**
     * Moves the location icon with animation and pans
     * the camera when in tracking mode.
     */
    fun updateLocation(location: Location) {
        // The location is stored only after the coordinator is fed, so setTrackingMode and
        // setLastLocation later replay this same fix.
        trackVectorLayer.setSpeed(location.speed)
        showLocationLayerIfHidden()
        animatorCoordinator.feedNewLocation(
            location,
            mapboxMap.cameraPosition,
            cameraMode == 1
        )
        lastLocation = location
    }

    private fun showLocationLayerIfHidden() {
        if (locationLayer.isHidden) {
            locationLayer.show()
        }
    }

    private val onCameraMoveListener = MapboxMap.OnCameraMoveListener {
        updateLayerOffsets()
    }

    private val onCameraIdleListener = MapboxMap.OnCameraIdleListener {
        updateLayerOffsets()
    }

    /**
     * Updates the foreground bearing from the first camera position seen,
     * afterwards only remembers the latest camera position.
     */
    private fun updateLayerOffsets() {
        val cameraPosition = mapboxMap.cameraPosition
        // Only the first call sets the foreground bearing from the camera; later calls just
        // replace lastCameraPosition, so this method never updates the bearing again.
        if (lastCameraPosition == null) {
            lastCameraPosition = cameraPosition
            locationLayer.updateForegroundBearing(cameraPosition.bearing.toFloat())
            return
        }
        lastCameraPosition = cameraPosition
    }

    fun addOnLocationClickListener(listener: OnLocationLayerClickListener) {
        onLocationLayerClickListeners.add(listener)
    }

    fun removeOnLocationClickListener(listener: OnLocationLayerClickListener) {
        onLocationLayerClickListeners.remove(listener)
    }

    fun addOnCameraTrackingChangedListener(listener: OnCameraTrackingChangedListener) {
        onCameraTrackingChangedListeners.add(listener)
    }

    fun removeOnCameraTrackingChangedListener(listener: OnCameraTrackingChangedListener) {
        onCameraTrackingChangedListeners.remove(listener)
    }

    /**
     * Listeners are notified only when at least one is registered, the layer reports the point as
     * hit and a current position exists. Returning false leaves the click unconsumed for other map
     * click listeners.
     */
    private val onMapClickListener = MapboxMap.OnMapClickListener { point ->
        if (onLocationLayerClickListeners.isNotEmpty() && locationLayer.onMapClick(point)) {
            locationLayer.getCurrentPosition()?.let {
                for (listener in onLocationLayerClickListeners) {
                    listener.onLocationLayerClick(it.toCoordinates())
                }
            }
        }
        false
    }

    /**
     * Routes camera invalidations from LocationCamera into the same handler as real camera moves,
     * which updates the layer offsets.
     */
    private val onCameraMoveInvalidateListener = OnCameraMoveInvalidateListener { onCameraMoveListener.onCameraMove() }

    private val cameraTrackingChangedListener = object : OnCameraTrackingChangedListener {
        override fun onCameraTrackingDismissed() {
            for (listener in onCameraTrackingChangedListeners) {
                listener.onCameraTrackingDismissed()
            }
        }

        override fun onCameraTrackingChanged(currentMode: Int) {
            // A running zoom-while-tracking animation is cancelled before the listeners learn the
            // new mode.
            animatorCoordinator.cancelZoomAnimation()
            for (listener in onCameraTrackingChangedListeners) {
                listener.onCameraTrackingChanged(currentMode)
            }
        }
    }
}
