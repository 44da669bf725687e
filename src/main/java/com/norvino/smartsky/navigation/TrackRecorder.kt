/*
 * Records a track from location updates between starRecording and stopRecording, then saves it to
 * the track database on the IO scheduler. Each fix is appended to the builder's trajectory. First,
 * the previous point is dropped if it is under MIN_DISTANCE from the new fix or lies on nearly the
 * same bearing as the segment before it, so stationary or straight stretches shrink to their
 * endpoints. The total length still adds every segment's distance.
 */
package com.norvino.smartsky.navigation

import android.location.Location
import android.util.Log
import com.norvino.smartsky.extensions.android.toCoordinates
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.track.Track
import com.norvino.smartsky.models.track.toCoordinates
import com.norvino.smartsky.services.TrackDbHelper
import com.norvino.smartsky.utils.GeoUtils
import com.norvino.smartsky.utils.JsonUtils
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class TrackRecorder(
    private val locationManager: LocationManager
) {
    private var locationDisposable: Disposable? = null

    private var isRecording: Boolean = false

    private lateinit var trackBuilder: Track.Builder

    fun starRecording(name: String?) {
        trackBuilder = Track.Builder().apply {
            this.recordingDate = Date()
            // Name is the route name, or Track.CREATOR when null, followed by the formatted
            // recording date.
            this.name = "${name ?: Track.CREATOR} ${JsonUtils.formatDate(this.recordingDate)}"
        }
        locationDisposable = locationManager.getLocationObservable()
            .subscribeOn(Schedulers.computation())
            .subscribe(
                { location -> addRecord(location) },
                { },
            )
        isRecording = true
    }

    fun stopRecording() {
        if (!isRecording) return
        // Disposing before saving stops further points being appended to the builder being saved.
        locationDisposable?.dispose()
        saveTrack()
    }

    private fun addRecord(location: Location) {
        val curPoint = location.toCoordinates()
        trackBuilder.trajectory.run {
            val lastPoint = lastOrNull()?.toCoordinates()
            // With fewer than two points this is null, and only the distance rule applies.
            val lastSecondPoint = getOrNull(size - 2)?.toCoordinates()
            lastPoint?.also { last  ->
                val d = GeoUtils.calculateDistance(last, curPoint)
                // Length grows by d even when the previous point is removed below. For example, d
                // = 4 (under MIN_DISTANCE) adds 4 and the new fix replaces the previous point.
                trackBuilder.length = trackBuilder.length + d
                when {
                    d < MIN_DISTANCE -> {
                        removeAt(size - 1)
                    }
                    lastSecondPoint != null -> {
                        //判断方向，如果方向差异小于2，则可以不记录
                        val line2Bearing = lastSecondPoint.bearingTo(last)
                        val line1Bearing = last.bearingTo(curPoint)
                        // Example: previous segment at 90.0°, new one at 91.5°; the difference of
                        // 1.5 is at most 2, so the middle point is dropped.
                        if (abs(line1Bearing - line2Bearing) <= 2) {
                            removeAt(size - 1)
                        }
                    }
                }
            }
        }
        trackBuilder.addPoint(curPoint)
    }

    private fun saveTrack() {
        // A local copy, so a later starRecording that replaces trackBuilder doesn't change what
        // gets saved.
        val builder = trackBuilder
        Completable.fromCallable {
            // Nothing is saved when create() returns null.
            builder.create()?.let { TrackDbHelper.save(it) }
        }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { },
                { e -> Log.e("TrackRecorder", "Failed to save track", e) }
            )
    }

    /**
     * Initial great-circle bearing in degrees from this point to another. For example, a point due
     * east along the equator gives atan2(sin Δlon, 0) = 90°.
     */
    private fun Coordinates.bearingTo(another: Coordinates): Double {
        val lat1 = this.latitude * PI / 180
        val lon1 = this.longitude * PI/ 180
        val lat2 = another.latitude * PI / 180
        val lon2 = another.longitude * PI / 180

        val y = sin(lon2-lon1) * cos(lat2);
        val x = cos(lat1)*sin(lat2) - sin(lat1)*cos(lat2)*cos(lon2-lon1);
        val θ = kotlin.math.atan2(y, x);

        // Maps atan2's -180..180 range onto 0..360; for example, -90 becomes 270.
        return (θ * 180 / PI + 360) % 360
    }

    companion object {
        /**
         * Compared directly with GeoUtils.calculateDistance results, in whatever unit that
         * returns.
         */
        const val MIN_DISTANCE = 10
    }

}
