/*
 * Finds the airspaces that contain a location and returns them ordered by type priority. Visible
 * layer keys are read, adjusted for the NOTAM MBTiles state, and widened into the airspace type
 * names each layer covers. The repository's candidates for those types are then tested polygon by
 * polygon against the location, and the matches are sorted using the file-level airspaceOrder
 * table. The work runs on the io scheduler once the returned Single is subscribed.
 */
package com.norvino.smartsky.domain.map.nearby

import com.mapbox.geojson.Polygon
import com.norvino.smartsky.data.navdata.aeronautical.AirspaceRepository
import com.norvino.smartsky.extensions.contains
import com.norvino.smartsky.extensions.mapbox.isPointInside
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.navdata.NavDataLayers
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirspaceInfo
import com.norvino.smartsky.models.navdata.aeronautical.properties.AirspaceType.*
import com.norvino.smartsky.repository.NotamMbtilesRepository
import com.norvino.smartsky.repository.layers.VectorLayerRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlin.comparisons.compareValues

class GetSelectedAirspaceUseCaseImpl(
        private val airspaceRepository: AirspaceRepository,
        private val vectorLayerRepository: VectorLayerRepository,
        private val notamMbtilesRepository: NotamMbtilesRepository
) : GetSelectedAirspaceUseCase {

    /**
     * Layer keys whose visibility decides what can be selected; FIR, CTA, RSA and UAA also pull in
     * the type groups declared below.
     */
    private val airspaceLayers by lazy {
        listOf(
                NavDataLayers.RSA.name,
                NavDataLayers.CTR.name,
                NavDataLayers.CTA.name,
                NavDataLayers.TMA.name,
                NavDataLayers.UAA.name,
                NavDataLayers.MET.name,
                NavDataLayers.SECTOR.name,
                NavDataLayers.FIR.name
        )
    }
    private val layersControlled by lazy { listOf(CTA, CTB, CTC).map { it.name } }
    private val layersATS by lazy { listOf(UIR, MDP, VMDP, KDP).map { it.name } }

    private val layersRestriction by lazy {
        listOf(RESTRICTED, DANGEROUS, ALERT, PROHIBITED, WARNING, TRAINING).map { it.name }
    }

    override fun invoke(location: Coordinates): Single<List<AirspaceInfo>> {
        return getSelectedAirspace(location)
    }

    private fun getSelectedAirspace(location: Coordinates): Single<List<AirspaceInfo>> {
        return Single.fromCallable {
            val selectableAirspaceTypes = getSelectableAirspaceTypes(airspaceLayers)
            val selectedAirspace = airspaceRepository.getSelected(location, selectableAirspaceTypes)
            val filteredAirspace = arrayListOf<AirspaceInfo>()

            // A repository candidate is kept only when its polygon really contains the point.
            selectedAirspace.forEach {
                val crossAntimeridian = it.bBox?.crossAntimeridian() ?: false
                // Shapes crossing the antimeridian use longitudes past 180, so shift western points
                val selectedLocation = if (crossAntimeridian && location.longitude < 0) {
                    // For example, longitude -170 becomes 190, so it can fall inside a shape
                    // spanning 170 to 190.
                    Coordinates(location.latitude, location.longitude + 360)
                } else {
                    location
                }
                if (Polygon.fromJson(it.geometryGeoJson).isPointInside(selectedLocation)) {
                    filteredAirspace.add(it)
                }
            }

            // Sorts by descending priority: NOTAM (20) comes first, MET (1) comes last, and an
            // airspace with no type (-1) goes after all of them.
            filteredAirspace.sortedWith(
                    Comparator { t1: AirspaceInfo, t2: AirspaceInfo -> compareValues(t2.getPriority(), t1.getPriority()) }
            ).toList()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Adds the concrete types behind each grouping layer. For example, visible CTA and FIR with
     * NOTAM hidden give FIR, CTA and RSA, plus UIR, MDP, VMDP, KDP, CTA, CTB, CTC and the six
     * restriction types.
     */
    private fun getSelectableAirspaceTypes(layerKeys: List<String>): List<String> {
        val selectableAirspace = getVisibleLayers(layerKeys).toMutableList()

        if (selectableAirspace.contains { it == NavDataLayers.FIR.name }) {
            selectableAirspace.addAll(layersATS)
        }
        if (selectableAirspace.contains { it == NavDataLayers.CTA.name }) {
            selectableAirspace.addAll(layersControlled)
        }
        if (selectableAirspace.contains { it == NavDataLayers.RSA.name }) {
            selectableAirspace.addAll(layersRestriction)
        }
        if (selectableAirspace.contains { it == NavDataLayers.UAA.name }) {
            selectableAirspace.add(ATZ.name)
        }
        return selectableAirspace
    }

    /**
     * Keeps the visible layers whose key is in the given list, then lets checkNotamMBtiles add or
     * remove RSA on that same mutable list.
     */
    private fun getVisibleLayers(list: List<String>): MutableList<String> {
        return vectorLayerRepository.getVisibleLayers()
                .filter { list.toTypedArray().contains(it.layerKey) }
                .map { it.layerKey }
                .toMutableList()
                .also { checkNotamMBtiles(it) }
    }

    // RSA is left out while the NOTAM layer is shown from its MBTiles, otherwise it is always selectable
    private fun checkNotamMBtiles(layers: MutableList<String>): List<String> {
        val isNotamVisible = vectorLayerRepository.getLayer(NavDataLayers.NOTAM.name)?.isVisible ?: false
        val isNotamMBtilesExist = notamMbtilesRepository.isExistMBtiles()

        // RSA is removed only when the NOTAM layer is visible and its MBTiles exist; a missing
        // NOTAM layer counts as hidden.
        if (isNotamVisible && isNotamMBtilesExist) {
            layers.remove(NavDataLayers.RSA.name)
        } else {
            layers.add(NavDataLayers.RSA.name)
        }
        return layers.distinct()
    }
}

/**
 * Earlier entries rank higher, because getPriority scores each type as list size minus index, so
 * the first of the 20 entries scores 20.
 */
private val airspaceOrder by lazy {
    listOf(NOTAM, RESTRICTED, DANGEROUS, ALERT, PROHIBITED, WARNING, TRAINING, FIR, UIR, MDP,
            VMDP, KDP, SECTOR, TMA, CTA, CTB, CTC, CTR, ATZ, MET)
}

/**
 * A null type scores -1, below every listed type.
 */
private fun AirspaceInfo.getPriority() =
        type?.let { airspaceOrder.size - airspaceOrder.indexOf(it) } ?: -1
