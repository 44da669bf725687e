/*
 * Mirrors the Mapbox camera into an RxJava stream. Listeners added in init run on each camera move
 * and when the camera comes to rest. Each copies the map's camera into a CameraPosition and
 * assigns it, and the delegate publishes that value.
 */
package com.norvino.smartsky.engine.mapbox

import com.mapbox.mapboxsdk.maps.MapboxMap
import com.norvino.smartsky.extensions.mapbox.toCoordinates
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import io.reactivex.subjects.BehaviorSubject
import kotlin.properties.Delegates

class CameraPositionProvider(mapboxMap: MapboxMap) {

    private val cameraMoveListener = MapboxMap.OnCameraMoveListener {
        val position = mapboxMap.cameraPosition
        onCameraPositionChanged(position)
    }
    private val cameraIdleListener = MapboxMap.OnCameraIdleListener {
        val position = mapboxMap.cameraPosition
        onCameraPositionChanged(position)
    }

    private val initialPosition = CameraPosition(Coordinates(0.0, 0.0), 0.0, 0.0, 0.0)
    val cameraObservable = BehaviorSubject.create<CameraPosition>()
    /**
     * Every assignment emits, even an unchanged value; the initial value is never emitted, so
     * BehaviorSubject subscribers receive nothing until the first camera event.
     */
    var cameraPosition: CameraPosition by Delegates.observable(initialPosition) { property, oldValue, newValue ->
        cameraObservable.onNext(cameraPosition)
    }
        private set

    init {
        mapboxMap.addOnCameraMoveListener(cameraMoveListener)
        mapboxMap.addOnCameraIdleListener(cameraIdleListener)
    }

    private fun onCameraPositionChanged(cameraPosition: com.mapbox.mapboxsdk.camera.CameraPosition) {
        this.cameraPosition = CameraPosition(cameraPosition.target.toCoordinates(), cameraPosition.zoom, cameraPosition.bearing, cameraPosition.tilt)
    }
}
