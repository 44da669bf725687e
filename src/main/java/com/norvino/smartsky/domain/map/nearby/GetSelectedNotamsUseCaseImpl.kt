/*
 * Finds the airspaces and NOTAMs drawn under a tapped map coordinate by querying the rendered
 * features of the "notam_layer" layer at that screen point. Features with an "nm" property are
 * matched to airspace records from AirspaceRepository by name and then filtered to those whose
 * polygon contains the point. Features without "nm" are read from their embedded "notam" JSON
 * instead. Both results are joined into one list, and an empty list is returned when MapBoxEngine
 * has no map.
 */
package com.norvino.smartsky.domain.map.nearby

import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.norvino.smartsky.data.navdata.aeronautical.AirspaceRepository
import com.norvino.smartsky.engine.mapbox.MapBoxEngine
import com.norvino.smartsky.extensions.mapbox.isPointInside
import com.norvino.smartsky.json.converters.ControlAreaNotamJsonParser
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirspaceInfo
import com.norvino.smartsky.models.navdata.aeronautical.properties.AirspaceType
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 根据坐标获取受限区域
 */
class GetSelectedNotamsUseCaseImpl(private val airspaceRepository: AirspaceRepository) :
    GetSelectedNotamsUseCase {

    /**
     * Gives an empty list instead of an error while MapBoxEngine.mapboxMap is null, so callers
     * never have to handle a missing map.
     */
    override fun invoke(coordinates: Coordinates): Single<List<AirspaceInfo>> {
        val mapboxMap = MapBoxEngine.mapboxMap
        return if (mapboxMap == null) {
            Single.just(listOf())
        } else {
            getSelectedNotams(coordinates, mapboxMap)
        }
    }

    /**
     * 根据坐标位置获取受限区域notam信息.
     */
    private fun getSelectedNotams(
        coordinates: Coordinates,
        mapboxMap: MapboxMap
    ): Single<List<AirspaceInfo>> {
        // The projection and rendered-feature query run on the main thread through subscribeOn.
        // After observeOn, the partitioning, parsing and repository lookups run on an io thread.
        return Single.just(coordinates.toLatLng())
            .map { mapboxMap.projection.toScreenLocation(it) }
            .map { mapboxMap.queryRenderedFeatures(it, "notam_layer") }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .map { rsaFeatures ->
                val (rsaGeoJsonFeatureList, rsaFeaturePropertiesList) = rsaFeatures.partition { it.hasProperty("nm") }
                // Airspace results come first in the combined list, followed by the NOTAM-only
                // results.
                val rsaFromGeoJson =
                    parseRestrictedAreaFromGeoJsonFeatures(rsaGeoJsonFeatureList, coordinates)
                val rsaFromNotams = parseRestrictedAreaFromNotams(rsaFeaturePropertiesList)
                rsaFromGeoJson + rsaFromNotams
            }
    }

    /**
     * distinctBy on "nm" means each designator is looked up once; for example, three tiles named
     * the same give one getByDesignator call.
     */
    private fun parseRestrictedAreaFromGeoJsonFeatures(
        rsaFeatures: List<Feature>,
        coordinates: Coordinates
    ): List<AirspaceInfo> {
        return rsaFeatures
            .asSequence()
            .distinctBy { it.getProperty("nm") }
            .mapNotNull { it.properties() }
            .map { getControlAreaWithNotam(it, airspaceRepository, coordinates) }
            .toList()
            .flatten()
    }

    /**
     * Blank numbers are filtered out before removeRange(0, 1), so that call always has a first
     * character to drop. Numbers differing only in that first character, such as "A1234" and
     * "B1234", count as duplicates, and only the first is kept.
     */
    private fun parseRestrictedAreaFromNotams(rsaFeatures: List<Feature>): List<AirspaceInfo> {
        return rsaFeatures
            .asSequence()
            .mapNotNull { it.properties() }
            .filter { it.has("notam") }
            .mapNotNull { ControlAreaNotamJsonParser.parse(it.get("notam").asString) }
            .filter { it.number.isNotBlank() }
            .distinctBy { it.number.removeRange(0, 1) }
            .map { notam ->
                AirspaceInfo(
                    type = AirspaceType.NOTAM,
                    geometryGeoJson = notam.geometryGeoJson
                )
                    .apply { this.relatedNotam = notam }
            }
            .toList()
    }

    private fun getControlAreaWithNotam(
        restrictedAreaProperties: JsonObject,
        airspaceRepository: AirspaceRepository,
        coordinates: Coordinates
    ): List<AirspaceInfo> {

        // A feature whose "nm" value is missing or JSON null yields no airspaces.
        val name = restrictedAreaProperties.get("nm")?.asString ?: return emptyList()
        val restrictedAreaInfos = airspaceRepository.getByDesignator(name)
        val selectedRestrictedAreas = mutableListOf<AirspaceInfo>()
        restrictedAreaInfos.forEach {
            val polygon = Polygon.fromJson(it.geometryGeoJson)
            // One designator can match several stored records, and only those whose polygon
            // contains the tapped point are kept.
            if (polygon.isPointInside(coordinates)) {
                selectedRestrictedAreas.add(it)
            }
        }

        selectedRestrictedAreas.forEach {
            // isActive defaults to false when the property is missing. relatedNotam becomes null
            // when there is no "notam" string.
            it.setActive(restrictedAreaProperties.get("isActive")?.asBoolean ?: false)
            it.relatedNotam = restrictedAreaProperties.get("notam")?.asString?.let { notam ->
                ControlAreaNotamJsonParser.parse(notam)
            }
        }
        return selectedRestrictedAreas
    }

}
