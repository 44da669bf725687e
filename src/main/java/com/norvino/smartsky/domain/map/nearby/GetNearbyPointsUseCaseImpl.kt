/*
 * Finds the navigation points whose layers are visible within a radius of a location, nearest
 * first. invoke builds a latitude/longitude box on the calling thread. Then, on the io scheduler,
 * it reads the visible vector layers and queries each point repository only for the categories
 * whose layer is visible. Each hit is wrapped with its distance from the centre, hits beyond the
 * radius are dropped, and the rest are sorted by distance. The box is a cheap prefilter, and the
 * distance filter trims its corners down to a circle.
 */
package com.norvino.smartsky.domain.map.nearby

import com.norvino.smartsky.data.navdata.aeronautical.AirportHeliportRepository
import com.norvino.smartsky.data.navdata.aeronautical.DesignatedPointRepository
import com.norvino.smartsky.data.navdata.aeronautical.NavaidRepository
import com.norvino.smartsky.models.SimpleLocation
import com.norvino.smartsky.models.geojson.geometry.BoundingBox
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.navdata.NavDataLayers
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirportHeliportInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.DesignatedPointInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.NavaidInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.NearbyPointInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.PointInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.UserWaypointInfo
import com.norvino.smartsky.models.navdata.aeronautical.properties.AirportHeliportType
import com.norvino.smartsky.models.navdata.aeronautical.properties.DesignatedPointType
import com.norvino.smartsky.models.navdata.aeronautical.properties.Length
import com.norvino.smartsky.models.vectors.layers.VectorLayer
import com.norvino.smartsky.repository.UserWaypointsRepository
import com.norvino.smartsky.repository.layers.VectorLayerRepository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import kotlin.math.cos

class GetNearbyPointsUseCaseImpl(
    private val airportRepo: AirportHeliportRepository,
    private val navaidRepo: NavaidRepository,
    private val designatedPointRepo: DesignatedPointRepository,
    private val userWaypointsRepository: UserWaypointsRepository,
    private val vectorLayerRepository: VectorLayerRepository
) : GetNearbyPointsUseCase {

    override fun invoke(
        location: Coordinates,
        distance: Length
    ): Single<List<NearbyPointInfo>> {
        // Only distance.value is read here, and buildBoundingBox treats it as kilometres.
        val box = buildBoundingBox(location, distance.value)
        val sLocation = SimpleLocation(location)

        return Single.fromCallable {
            // Layers are grouped by layerKey, so each category check below is a single map lookup
            // by the NavDataLayers name.
            vectorLayerRepository.getVisibleLayers().groupBy { it.layerKey }.let { layersMap ->
                mutableListOf<PointInfo>().let { points ->
                    points.addAll(getAirports(box, layersMap))
                    points.addAll(getNavaids(box, layersMap))
                    points.addAll(getDesignatedPoints(box, layersMap))
                    points.addAll(getUserWaypoints(box, layersMap))
                    points
                }
            }
        }
            .map { points ->
                points
                    .asSequence()
                    .map { NearbyPointInfo(sLocation, it) }
                    .filter { nearbyPoint -> (nearbyPoint.distance / 1000) <= distance.value }
                    .sortedBy { nearbyPoint -> nearbyPoint.distance }
                    .toList()
            }
            .subscribeOn(Schedulers.io())
    }

    private fun getAirports(
        bBox: BoundingBox,
        layersMap: Map<String, List<VectorLayer>>
    ): List<AirportHeliportInfo> {
        // ARP adds three airport types and HEL adds two heliport types; when neither layer is
        // visible, an empty type list is passed to findAll as is.
        val airportsType = mutableListOf<AirportHeliportType>()
        if (isLayerVisible(layersMap, NavDataLayers.ARP)) {
            airportsType.add(AirportHeliportType.AIRPORT)
            airportsType.add(AirportHeliportType.LANDING)
            airportsType.add(AirportHeliportType.SEAPLANE_BASE)
        }
        if (isLayerVisible(layersMap, NavDataLayers.HEL)) {
            airportsType.add(AirportHeliportType.HELIPAD)
            airportsType.add(AirportHeliportType.HELIPORT)
        }
        return airportRepo.findAll(bBox, airportsType)
    }

    private fun getDesignatedPoints(
        bBox: BoundingBox,
        layersMap: Map<String, List<VectorLayer>>
    ): List<DesignatedPointInfo> {
        // Each visible layer, TPT or TPM, adds only its matching designated-point type.
        val typeList = mutableListOf<DesignatedPointType>()
        if (isLayerVisible(layersMap, NavDataLayers.TPT)) {
            typeList.add(DesignatedPointType.TPT)
        }
        if (isLayerVisible(layersMap, NavDataLayers.TPM)) {
            typeList.add(DesignatedPointType.TPM)
        }

        return designatedPointRepo.findAll(bBox, typeList)
    }

    private fun getNavaids(
        bBox: BoundingBox,
        layersMap: Map<String, List<VectorLayer>>
    ): List<NavaidInfo> {
        return if (isLayerVisible(layersMap, NavDataLayers.NAV)) { navaidRepo.findAll(bBox) }
        else {
            listOf()
        }
    }

    private fun getUserWaypoints(
        bBox: BoundingBox,
        layersMap: Map<String, List<VectorLayer>>
    ): List<UserWaypointInfo> {
        return if (isLayerVisible(layersMap, NavDataLayers.POI)) { userWaypointsRepository.getUserWaypoints(bBox) }
        else {
            listOf()
        }
    }

    private fun buildBoundingBox(
        coordinates: Coordinates,
        searchRange: Int
    ): BoundingBox {
        val maxDistance = searchRange.toDouble()

        // Approximate km per degree of longitude at this latitude; a degree of latitude is about 111.13 km
        val kmPerGradLongitude = (111.3 * cos(Math.toRadians(coordinates.latitude)))

        // Example: a range of 10 at latitude 60° gives cos 0.5, so 55.65 km per degree of
        // longitude, which is about 0.180° of longitude either side, and 10 / 111.13 ≈ 0.090° of
        // latitude. The longitude span grows as latitude nears ±90° because the cosine approaches
        // zero.
        val distanceLon = (maxDistance / kmPerGradLongitude)
        val distanceLat = (maxDistance / 111.13)

        // Arguments are passed as minimum latitude, minimum longitude, maximum latitude, maximum
        // longitude.
        return BoundingBox(
            coordinates.latitude - distanceLat,
            coordinates.longitude - distanceLon,
            coordinates.latitude + distanceLat,
            coordinates.longitude + distanceLon
        )
    }

    private fun isLayerVisible(layersMap: Map<String, List<VectorLayer>>, layer: NavDataLayers): Boolean {
        return layersMap[layer.name]
                .let {
                    // groupBy never produces an empty group, so first() cannot throw here. Only
                    // the first layer under a key decides visibility, and a key absent from the
                    // map counts as hidden.
                    it?.first()?.isVisible == true
                }
    }

}
