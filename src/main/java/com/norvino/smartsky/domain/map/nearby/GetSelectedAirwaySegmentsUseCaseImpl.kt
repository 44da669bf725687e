/*
 * Finds airway segments drawn near a geographic location by hit-testing the rendered TRA and MVL
 * map layers and resolving each hit through the repository. The map query runs on the main thread.
 * The pipeline then switches to the IO scheduler to read start and end position ids from feature
 * properties, dedupe them as comma-joined keys and fetch matching segments for each pair. If no
 * map is available yet, an empty list is emitted at once.
 */
package com.norvino.smartsky.domain.map.nearby

import android.graphics.RectF

import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.norvino.smartsky.data.navdata.aeronautical.AirwaySegmentRepository
import com.norvino.smartsky.engine.mapbox.MapBoxEngine
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.navdata.NavDataLayers
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirwaySegmentInfo

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetSelectedAirwaySegmentsUseCaseImpl(private val airwaySegmentRepository: AirwaySegmentRepository) :
    GetSelectedAirwaySegmentsUseCase {

    private val linearLayers by lazy {
        arrayOf(NavDataLayers.TRA.name, NavDataLayers.MVL.name)
    }

    override operator fun invoke(location: Coordinates): Single<List<AirwaySegmentInfo>> {
        // Without a map there is nothing rendered to hit-test, so an empty result is emitted
        // instead of an error.
        val mapboxMap = MapBoxEngine.mapboxMap ?: return Single.just(listOf())

        // fromCallable defers the query until subscription, and subscribeOn keeps it on the main
        // thread; observeOn then moves the parsing and repository lookups to IO.
        return Single.fromCallable {
            getRenderedLinearFeaturesFromMap(mapboxMap, location)
        }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .map {
                // Each segment is identified by its start ("ps") and end ("pe") position ids
                val airwaySegmentIds = HashSet<String>()
                for (feature in it) {
                    if (feature.hasProperty("ps") && feature.hasProperty("pe")) {
                        val startPositionGuid = feature.getStringProperty("ps")
                        val endPositionGuid = feature.getStringProperty("pe")
                        // Features missing either id are skipped rather than producing a partial
                        // key.
                        if (startPositionGuid.isNullOrEmpty() || endPositionGuid.isNullOrEmpty()) continue
                        airwaySegmentIds.add("$startPositionGuid,$endPositionGuid")
                    }
                }
                airwaySegmentIds
            }
            .map {
                if (it.isEmpty()) return@map listOf<AirwaySegmentInfo>()

                val airwaySegments: MutableList<AirwaySegmentInfo> = mutableListOf()
                for (item in it) {
                    val sgs = item.split(',')
                    val startPositionGuid = sgs.first()
                    val endPositionGuid = sgs.last()
                    airwaySegments.addAll(airwaySegmentRepository.getAll(startPositionGuid, endPositionGuid))
                }
                airwaySegments
            }
    }

    private fun getRenderedLinearFeaturesFromMap(
        mapboxMap: MapboxMap,
        location: Coordinates
    ): List<Feature> {
        val screenPoint = mapboxMap.projection.toScreenLocation(location.toLatLng())
        // Pixels on each side of the projected point, so a point at x=100 gives a box spanning x
        // 68 to 132.
        val buffer = 32f
        val touchArea = RectF(
            screenPoint.x - buffer,
            screenPoint.y + buffer,
            screenPoint.x + buffer,
            screenPoint.y - buffer
        )

        return mapboxMap.queryRenderedFeatures(touchArea, *linearLayers);
    }

}
