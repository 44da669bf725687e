/*
 * Builds the map layer list for the map type settings screen and handles taps on it.
 * onFirstViewAttach injects dependencies, loads the layer settings from Realm and pushes the first
 * list. onItemClick checks local charts, toggles settings.rasterMapType in a Realm transaction and
 * pushes a rebuilt list. Online rows take their status from connectivity, and local rows take
 * theirs from MapBox records.
 */
package com.norvino.smartsky.ui.fragments.map.settings.maptype

import android.content.Context
import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.models.map.MapBox
import com.norvino.smartsky.models.map.settings.MapLayerSettingsProvider
import com.norvino.smartsky.models.map.settings.MapLayersSettings
import com.norvino.smartsky.ui.activity.main.MainPresenter
import com.norvino.smartsky.ui.activity.main.routing.MainRouter
import com.norvino.smartsky.utils.NetworkUtils
import io.realm.Case
import javax.inject.Inject

@InjectViewState
class MapTypeSettingsPresenter : BasePresenter<MapTypeSettingsView>() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var tabPresenter: MainPresenter

    @Inject
    lateinit var fileUtils: FileUtils

    @Inject
    lateinit var bottomNavigationRouter: MainRouter

    /**
     * Loaded in onFirstViewAttach; getItems and onItemClick read it, so neither may run before the
     * first attach.
     */
    private lateinit var settings: MapLayersSettings

    override fun onFirstViewAttach() {
        // Injection must come first, because getRemoteState, reached through getItems, reads the
        // lateinit context.
        SmartSkyApp.getSettingsComponent().inject(this)

        settings = MapLayerSettingsProvider.getMapLayersSettings(realm)

        viewState.setData(getItems())

    }

    private fun getItems(): List<MapItem> {
        // Map id 5 is the vector base map; source type 0 is online, 1 is local storage
        return listOf(
                MapItem(5, R.string.vector_map, R.string.by_default, R.drawable.map_vector_preview, 1, true, false),
                getItemMap(1, 0),
                getItemMap(2, 0),
                getItemMap(3, 1),
                getItemMap(4, 1)
        )
    }

    private fun getItemMap(@MapTypes mapId: Int, @MapSourceTypes sourceType: Int): MapItem {
        return MapItem(mapId, getMapName(mapId), getMapSate(mapId, sourceType), getPreviewImage(mapId), sourceType, isMapTypeSelected(mapId))
    }

    private fun getMapSate(@MapTypes mapId: Int, @MapSourceTypes sourceType: Int): Int {
        return when (sourceType) {
            0 -> getRemoteState()
            1 -> getLocalMapState(mapId)
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * A downloaded record wins over an available one: if any record exists locally the row shows
     * downloaded; otherwise any available record gives not downloaded; an empty result gives non
     * available.
     */
    private fun getLocalMapState(@MapTypes mapId: Int): Int {
        val localMapSources: List<MapBox> = getLocalMapSources(mapId)


        return if (localMapSources.any { it.isExist }) {
            R.string.state_downloaded
        } else {
            if (localMapSources.any { it.isAvailable }) {
                R.string.state_not_downloaded
            } else {
                R.string.state_non_available
            }
        }
    }

    private fun getLocalMapSources(@MapTypes mapId: Int): List<MapBox> {
        // Only ids 3 and 4 map to a MapBox type; any other id throws, so callers must reach this
        // only for local raster items.
        val type = when (mapId) {
            3 -> "VFR"
            4 -> "IFR"
            else -> throw IllegalArgumentException("Invalid mapId, should be one of VFR or IFR")
        }

        return realm.where(MapBox::class.java).equalTo("type", type, Case.INSENSITIVE).findAll()
    }

    private fun getRemoteState(): Int {
        // Checked when the list is built, so both online rows show the same status until the next
        // rebuild.
        return if (NetworkUtils.isConnectionAvailable(context)) {
            R.string.online_map_available_status
        } else {
            R.string.online_map_unavailable_status
        }
    }

    private fun isMapTypeSelected(@MapTypes mapId: Int): Boolean {
        // A rasterMapType of 0, written when the current selection is tapped again, leaves every
        // raster row unselected.
        return settings.rasterMapType == mapId
    }

    private fun getMapName(@MapTypes mapId: Int): Int {
        return when (mapId) {
            1 -> R.string.osm_map
            2 -> R.string.satellite_map
            4 -> R.string.ifr_map
            3 -> R.string.vfr_map
            else -> throw IllegalArgumentException()
        }
    }

    private fun getPreviewImage(@MapTypes mapId: Int): Int {
        return when (mapId) {
            1 -> R.drawable.map_osm_preview
            2 -> R.drawable.map_satellite_preview
            3 -> R.drawable.map_vfr_preview
            4 -> R.drawable.map_ifr_preview
            else -> throw IllegalArgumentException()
        }
    }


    fun onItemClick(itemMap: MapItem) {
        // The vector base map cannot be toggled
        if (itemMap.mapId == 5) return

        // The vector item also has sourceType 1, so the early return above keeps it away from
        // getLocalMapSources, which would throw for id 5.
        if (itemMap.sourceType == 1) {
            val localMapSources = getLocalMapSources(itemMap.mapId)

            val isMapsExist = localMapSources.any { it.isExist }
            val isMapsAvailableInRemoteStorage = localMapSources.any { it.isAvailable }
            // With no record present and none available, access is reported to the main presenter
            // instead of changing the selection.
            if (!isMapsAvailableInRemoteStorage && !isMapsExist) {
                tabPresenter.onDataAccessDenied()
                return
            }

            // When charts are available but not downloaded, the user is pointed to downloads and
            // the selection stays unchanged.
            if (!isMapsExist) {
                viewState.showSnackBar(R.string.snack_go_to_map_downloads)
                return
            }
        }

        // Example: with rasterMapType 3, tapping item 3 writes 0 and tapping item 1 writes 1; the
        // write runs inside a Realm transaction.
        realm.executeTransaction {
            // Clicking the selected map again clears the raster layer
            settings.rasterMapType = if (settings.rasterMapType != itemMap.mapId) {
                itemMap.mapId
            } else {
                0
            }
        }

        viewState.setData(getItems())
    }


    fun onGoToDownloadsButtonClick() {
        bottomNavigationRouter.navigateToDownloads()
    }
}
