/*
 * Keeps the nav-data and obstacle tile layers on a Mapbox map in step with the locally stored nav
 * data and the vector-layer settings held in Realm. onMapStart subscribes to the nav-data and
 * NOTAM tile streams and registers a Realm change listener. Each new nav data set deactivates the
 * previous MBTiles sources, clears the layer and redraws from the two tile files found for its
 * uuid. Setting changes go through setLayerVisibility, which folds several keys into combined
 * rules before calling NavDataLayer. onMapStop disposes the subscriptions, removes the listener
 * and closes the Realm instance, so onMapStart has to run before anything reads layersState.
 */
package com.norvino.smartsky.engine.mapbox.navdata

import android.content.res.AssetManager
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.norvino.smartsky.dagger.utils.FileManager
import com.norvino.smartsky.data.navdata.NavData
import com.norvino.smartsky.data.navdata.local.NavDataLocalDataSource
import com.norvino.smartsky.engine.mapbox.base.BaseMapLayerController
import com.norvino.smartsky.extensions.rx.observeOnMainThread
import com.norvino.smartsky.mbtiles.MBTilesSource
import com.norvino.smartsky.models.map.MapStyle
import com.norvino.smartsky.models.map.settings.MapLayerSettingsProvider
import com.norvino.smartsky.models.navdata.NavDataLayers
import com.norvino.smartsky.models.navdata.aeronautical.properties.AirspaceType
import com.norvino.smartsky.models.vectors.layers.VectorLayer
import com.norvino.smartsky.repository.NotamMbtilesRepository
import io.reactivex.disposables.Disposable
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.Realm
import io.realm.RealmList
import java.io.File
import javax.inject.Inject

class NavDataLayerController @Inject constructor(
        mapboxMap: MapboxMap,
        assetsManager: AssetManager,
        private val fileManager: FileManager,
        private val navDataRepository: NavDataLocalDataSource,
        private val notamMbtilesRepository: NotamMbtilesRepository
) : BaseMapLayerController(mapboxMap) {

    companion object {
        const val NAVDATA_SOURCE_ID = "navdata"
        const val NAVDATA_STYLE_DARK = "styles/navdata-style-dark.json"
        const val NAVDATA_STYLE_LIGHT = "styles/navdata-style-light.json"
        const val OBSTACLES_SOURCE_ID = "obstacles"
        const val OBS_STYLE_DARK = "styles/obstacles-style-dark.json"
        const val OBS_STYLE_LIGHT = "styles/obstacles-style-light.json"
        const val ROSE_LAYER_KEY = "ROSE"
    }

    private val navDataLayer = NavDataLayer(assetsManager, mapboxMap)
    /**
     * Opened when the controller is built; layersSettings is read from this instance, and
     * onMapStop closes it.
     */
    private val realm: Realm = Realm.getDefaultInstance()
    private val layersSettings = MapLayerSettingsProvider.getMapLayersSettings(realm).vectorLayers
    /**
     * Every source activated by addMbtilesSource is recorded here so clearMbtilesSources can
     * deactivate it before a redraw or on stop.
     */
    private val mbtileSources = mutableListOf<MBTilesSource>()

    @MapStyle
    private var mapStyle = 1
    /**
     * Built in onMapStart and read by every visibility method, including the Realm listener, so
     * none of them may run before onMapStart.
     */
    private lateinit var layersState: Map<String, VectorLayer>

    private var navData: NavData? = null
    private var navDataDisposable: Disposable? = null
    private var notamMBtilesDisposable: Disposable? = null
    /**
     * Latest result of the NOTAM tile stream, false after an error; it feeds the RSA visibility
     * rule.
     */
    private var notamMbtilesExist = false

    private val layersListener = OrderedRealmCollectionChangeListener<RealmList<VectorLayer>> { settingsList, changeSet ->
        changeSet?.let {
            // Each entry is the index of a modified setting in settingsList; a changed layer with
            // no key is skipped.
            it.changes.forEach {
                val changedLayer = settingsList[it]
                changedLayer?.let {
                    it.layerKey?.let {
                        setLayerVisibility(it, changedLayer.isVisible)
                    }
                }
            }
        }
    }

    override fun onMapStart(style: Int) {
        mapStyle = style
        // POI is left out; associateBy keeps the last entry for a repeated key, and the !! throws
        // if any non-POI layer has a null key.
        layersState = layersSettings
                .filter { it.layerKey != NavDataLayers.POI.name }
                .associateBy { it.layerKey!! }
        layersSettings.addChangeListener(layersListener)
        navDataDisposable = navDataRepository.getNavDataObservable().observeOnMainThread()
                .subscribe({ onNavDataStateChanged(it) }, {})
        notamMBtilesDisposable = notamMbtilesRepository.getNotamMBtiles().observeOnMainThread()
                .subscribe(
                        {
                            notamMbtilesExist = it.isExist()
                            setRestrictedAreaLayerVisible(
                                    layersState[NavDataLayers.RSA.name],
                                    layersState[NavDataLayers.NOTAM.name],
                                    notamMbtilesExist
                            )
                        },
                        {
                            // On an error NOTAM tiles count as absent, so with NOTAMs enabled the
                            // RSA layer is shown.
                            notamMbtilesExist = false
                            setRestrictedAreaLayerVisible(
                                    layersState[NavDataLayers.RSA.name],
                                    layersState[NavDataLayers.NOTAM.name],
                                    notamMbtilesExist
                            )
                        }
                )
    }

    private fun onNavDataStateChanged(navData: NavData) {
        this.navData = navData
        // Old sources and layers are removed before the existence check, so a nav data set that
        // does not exist leaves the map without these layers.
        clearMbtilesSources()
        navDataLayer.clear()
        if (navData.isExist()) {
            drawNavData(navData)
        }
    }

    /**
     * Redraws the last nav data received, under the new style; before the first emission nothing
     * is drawn.
     */
    override fun onMapReload(style: Int) {
        mapStyle = style
        val navData = navData
        if (navData != null && navData.isExist()) {
            drawNavData(navData)
        }
    }

    override fun onMapStop() {
        clearMbtilesSources()
        navDataDisposable?.dispose()
        notamMBtilesDisposable?.dispose()
        layersSettings.removeChangeListener(layersListener)
        realm.close()
    }

    private fun drawNavData(navData: NavData) {
        // Draws only when both the nav-data and the obstacle files are found for the uuid; if
        // either lookup returns null, no source is added.
        fileManager.getNavdataMbtilesFile(navData.uuid)?.let { navdataMbtilesFile ->
            fileManager.getObstaclesMbtilesFile(navData.uuid)?.let { obstaclesMbtilesFile ->
                val navDataUrl = addMbtilesSource(navdataMbtilesFile).url
                val obstaclesUrl = addMbtilesSource(obstaclesMbtilesFile).url
                navDataLayer.draw(navDataUrl, obstaclesUrl, mapStyle)
                // Applied after drawing so the new layers match the current settings.
                setupLayersVisibility()
            }
        }
    }

    private fun addMbtilesSource(mbtiles: File): MBTilesSource =
            MBTilesSource(mbtiles.absolutePath, true).apply {
                activate()
                mbtileSources.add(this)
            }

    private fun setupLayersVisibility() {
        layersState.values.forEach { setLayerVisibility(it.layerKey!!, it.isVisible) }
    }

    private fun setLayerVisibility(key: String, visible: Boolean) {
        // NAV and TRA both drive the rose layer and then fall through to set their own layer. CTA
        // switches the three controlled airspace types instead of a layer of its own. RSA and
        // NOTAM return after recomputing the RSA layer, so no layer keyed NOTAM is set here.
        if (key == NavDataLayers.NAV.name) {
            setNavRoseLayerVisible(layersState[key], layersState[NavDataLayers.TRA.name])
        } else if (key == NavDataLayers.TRA.name) {
            setNavRoseLayerVisible(layersState[key], layersState[NavDataLayers.NAV.name])
        } else if (key == NavDataLayers.CTA.name) {
            listOf(AirspaceType.CTA, AirspaceType.CTB, AirspaceType.CTC)
                    .map { it.name }
                    .forEach { navDataLayer.setLayerVisibility(it, visible) }
            return
        } else if (key == NavDataLayers.RSA.name || key == NavDataLayers.NOTAM.name) {
            setRestrictedAreaLayerVisible(layersState[NavDataLayers.RSA.name], layersState[NavDataLayers.NOTAM.name], notamMbtilesExist)
            return
        }
        navDataLayer.setLayerVisibility(key, visible)
    }

    private fun setRestrictedAreaLayerVisible(rsaLayer: VectorLayer?, notamLayer: VectorLayer?, notamMbtilesExist: Boolean) {
        // If either setting is missing, the RSA layer is left as it is. Example: RSA on and NOTAM
        // off gives true; NOTAM on with tiles present gives false even with RSA on; NOTAM on with
        // no tiles gives true even with RSA off.
        if (rsaLayer != null && notamLayer != null) {
            // RSA is shown when enabled while NOTAMs are off, or when NOTAMs are on but no NOTAM tiles exist
            val visibility = rsaLayer.isVisible && !notamLayer.isVisible || notamLayer.isVisible && !notamMbtilesExist
            navDataLayer.setLayerVisibility(NavDataLayers.RSA.name, visibility)
        }
    }

    private fun setNavRoseLayerVisible(layer: VectorLayer?, anotherLayer: VectorLayer?) {
        // If either setting is missing, the rose layer is left unchanged. Example: NAV off and TRA
        // on still shows the rose.
        if (layer != null && anotherLayer != null) {
            // The rose layer is shown while either of the two layers is visible
            val visibility = layer.isVisible || anotherLayer.isVisible
            navDataLayer.setLayerVisibility(ROSE_LAYER_KEY, visibility)
        }
    }

    private fun clearMbtilesSources() {
        // Each source is deactivated before the list is emptied, so none stays active once its
        // reference is gone.
        mbtileSources.forEach { it.deactivate() }
        mbtileSources.clear()
    }
}
