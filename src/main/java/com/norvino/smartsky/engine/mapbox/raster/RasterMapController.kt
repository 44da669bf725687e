/*
 * Keeps a raster base map on the Mapbox map in step with the raster map type stored in the Realm
 * layer settings. setupRasterMap picks either remote tile URLs or local MBTiles files of
 * downloaded regions, sets a max zoom, and passes the result to drawRasterMap. drawRasterMap turns
 * each source into a RasterMapSource and hands the list to RasterMapRenderer. Realm listeners on
 * the settings object and on the region query rerun setupRasterMap when the type or the set of
 * regions changes. MBTiles sources stay activated while drawn and are deactivated before each
 * redraw and in onMapStop, which also closes the controller's Realm.
 */
package com.norvino.smartsky.engine.mapbox.raster

import com.mapbox.mapboxsdk.maps.MapboxMap
import com.norvino.smartsky.dagger.utils.FileManager
import com.norvino.smartsky.engine.mapbox.base.BaseMapLayerController
import com.norvino.smartsky.mbtiles.MBTilesSource
import com.norvino.smartsky.models.map.MapBox
import com.norvino.smartsky.models.map.settings.MapLayerSettingsProvider
import com.norvino.smartsky.models.map.settings.MapLayersSettings
import com.norvino.smartsky.models.map.settings.OverlayMap
import com.norvino.smartsky.models.settings.NightModeState
import io.realm.Case
import io.realm.ObjectChangeSet
import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.Realm
import io.realm.RealmObjectChangeListener
import io.realm.RealmResults
import javax.inject.Inject

class RasterMapController @Inject constructor(private val fileManager: FileManager, mapboxMap: MapboxMap) : BaseMapLayerController(mapboxMap) {

    private val rasterMapRenderer = RasterMapRenderer(mapboxMap)
    /**
     * MBTiles sources activated for the current drawing; each is deactivated and dropped before
     * every redraw and on stop.
     */
    private val mbtilesSources: MutableList<MBTilesSource> = mutableListOf()

    /**
     * Live query of downloaded regions, held only for VFR/IFR types so its listener can be
     * detached when the type changes or the map stops.
     */
    private var mapRegions: RealmResults<MapBox>? = null

    /**
     * Last drawn map, kept so onMapReload can redraw it after a style reload without querying
     * regions again.
     */
    private var overlayMap: OverlayMap? = null

    private val realm: Realm = Realm.getDefaultInstance()
    private val mapSetting = MapLayerSettingsProvider.getMapLayersSettings(realm)

    private val mapSettingsChangeListener = RealmObjectChangeListener<MapLayersSettings> { _: MapLayersSettings, mode: ObjectChangeSet? ->
        if (mode != null && mapSetting.isValid && mode.isFieldChanged(MapLayersSettings::rasterMapType.name)) {
            setupRasterMap()
        }
    }

    private val sourceChangeListener = OrderedRealmCollectionChangeListener<RealmResults<MapBox>> { results: RealmResults<MapBox>, mode: OrderedCollectionChangeSet? ->
        if (mode != null && mapSetting.isValid) {
            // Any change to the matching regions, such as a download finishing or a region being
            // removed, rebuilds the whole map.
            setupRasterMap()
        }
    }

    override fun onMapStart(style: Int) {
        super.onMapStart(style)
        mapSetting.addChangeListener(mapSettingsChangeListener)
        setupRasterMap()
    }

    private fun setupRasterMap() {
        rasterMapRenderer.clear()
        clearMbtilesSources()
        // The old region listener must be detached first, because the VFR/IFR branch attaches the
        // same listener to a new query.
        mapRegions?.removeChangeListener(sourceChangeListener)
        val mapType = mapSetting.rasterMapType
        // World and satellite allow zoom up to 16, VFR and IFR up to 11; NO_MAP and unknown types
        // yield no sources.
        val mapSources: List<MapSource> = when (mapType) {
            WORLD_MAP,
            SATELLITE_MAP -> {
                mapboxMap.setMaxZoomPreference(16.0)
                mapRegions = null
                getRemoteRasterMapSources(mapType, isNightModeOn = mapSetting.nightMode == NightModeState.ON)
            }
            VFR_RASTER_MAP,
            IFR_RASTER_MAP -> {
                mapboxMap.setMaxZoomPreference(11.0)
                getLocalRasterMapSources(mapType)
            }
            else -> emptyList()
        }

        // For example, VFR selected while no region file exists on disk gives no sources, so the
        // stored type is reset to NO_MAP; that write changes rasterMapType and so triggers
        // mapSettingsChangeListener for a further pass.
        if (mapSources.isEmpty()) {
            mapRegions = null
            mapboxMap.setMaxZoomPreference(11.0)
            if ((mapType == VFR_RASTER_MAP) || (mapType == IFR_RASTER_MAP)) {
                realm.executeTransaction {
                    mapSetting.rasterMapType = NO_MAP
                }
            }
        }

        // rasterMapType is read again here, so after a reset the overlay id is NO_MAP and nothing
        // is drawn.
        drawRasterMap(OverlayMap(mapSetting.rasterMapType, mapSources))
    }

    private fun getRemoteRasterMapSources(mapType: Int, isNightModeOn: Boolean): List<MapSource> {
        val url = when (mapType) {
            WORLD_MAP -> {
                // Night mode only changes the tile URL of the world map.
                if (isNightModeOn) {
                    OPENSTREETMAP_NIGHT_TILE_PATH
                } else {
                    OPENSTREETMAP_TILE_PATH
                }
            }
            SATELLITE_MAP -> GOOGLE_SATTELITE_TILE_PATH
            else -> throw IllegalArgumentException("Should be one of SATELLITE_MAP or OSM_MAP")
        }

        return listOf(RemoteMapSource(url))
    }

    private fun getLocalRasterMapSources(mapType: Int): List<MapSource> {
        val layerType = when (mapType) {
            VFR_RASTER_MAP -> "VFR"
            IFR_RASTER_MAP -> "IFR"
            else -> throw IllegalArgumentException("Should be one of VFR_RASTER_MAP or IFR_RASTER_MAP")
        }

        // Regions match the type case-insensitively and must have state.downloadedAirac set.
        val regions: RealmResults<MapBox> = realm.where(MapBox::class.java)
                .equalTo("type", layerType, Case.INSENSITIVE)
                .isNotNull("state.downloadedAirac")
                .findAll()

        // Attached even when no region matches yet, so a later download still rebuilds the map.
        regions.addChangeListener(sourceChangeListener)

        mapRegions = regions
        val mapSources: MutableList<MapSource> = mutableListOf()

        // Regions whose MBTiles file is absent are skipped, so the list can be shorter than the
        // query.
        regions.forEach { region: MapBox ->
            val file = fileManager.getRasterMapMbtilesFile(region.uuid)
            if (file != null && file.exists()) {
                mapSources.add(MBtilesMapSource(region.uuid, file))
            }
        }

        return mapSources
    }

    /**
     * Opens and activates one MBTilesSource per call and returns the URL it serves, which the
     * raster layer loads tiles from.
     */
    private fun addMBtiles(sourceProvider: MBtilesMapSource): String? {
        val tilePath = sourceProvider.mbtilesFile.absolutePath
        val id = sourceProvider.id
        val source = MBTilesSource(tilePath, false, id)
        source.activate()
        mbtilesSources.add(source)
        return source.url
    }

    /**
     * A style reload redraws the cached overlay with newly activated MBTiles sources instead of
     * querying regions again.
     */
    override fun onMapReload(style: Int) {
        mapSetting.addChangeListener(mapSettingsChangeListener)
        clearMbtilesSources()
        overlayMap?.let {
            drawRasterMap(it)
        }
    }

    override fun onMapStop() {
        super.onMapStop()
        clearMbtilesSources()
        mapSetting.removeChangeListener(mapSettingsChangeListener)
        mapRegions?.removeChangeListener(sourceChangeListener)
        mapRegions = null
        // Closed last, after both listeners are detached from the objects that belong to this
        // Realm.
        realm.close()
    }

    private fun clearMbtilesSources() {
        mbtilesSources.forEach { it.deactivate() }
        mbtilesSources.clear()
    }

    private fun drawRasterMap(overlayMap: OverlayMap) {
        this.overlayMap = overlayMap
        val mapSources = overlayMap.sources
        val rasterMapSources = mapSources.mapTo(ArrayList(mapSources.size)) { source ->
            when (source.sourceType) {
                // local mbtiles source
                1 -> {
                    // The cast throws if the MBTiles source reports no URL.
                    val tilePath = addMBtiles(source as MBtilesMapSource) as String
                    RasterMapSource(source.id, tilePath)
                }
                // remote tile source
                0 -> {
                    val tilePath = (source as RemoteMapSource).url
                    RasterMapSource(source.id, tilePath)
                }
                else -> throw IllegalArgumentException("Should be one of MapSource.LOCAL, MapSource.REMOTE")
            }
        }

        // VFR and IFR layers go on top and fade out above 10.5 and 9.5 respectively; other maps go
        // at the bottom, and the zero zoom is not used.
        val settings = when (overlayMap.id) {
            VFR_RASTER_MAP -> RASTER_MAX_ZOOM_VFR to true
            IFR_RASTER_MAP -> RASTER_MAX_ZOOM_IFR to true
            else -> RASTER_MAX_ZOOM_DEFAULT to false
        }

        rasterMapRenderer.draw(rasterMapSources,
                settings.second,
                settings.first)
    }

    companion object {
        private const val NO_MAP = 0
        private const val WORLD_MAP = 1
        private const val SATELLITE_MAP = 2
        private const val VFR_RASTER_MAP = 3
        private const val IFR_RASTER_MAP = 4
        private const val OPENSTREETMAP_TILE_PATH = "http://a.tile.openstreetmap.org/{z}/{x}/{y}.png"
        private const val OPENSTREETMAP_NIGHT_TILE_PATH = "http://a.tile.osm.kosmosnimki.ru/night/{z}/{x}/{y}.png"
        private const val GOOGLE_SATTELITE_TILE_PATH = "http://mt1.google.com/vt/?lyrs=y&x={x}&y={y}&z={z}"
        private const val RASTER_MAX_ZOOM_VFR = 10.5f
        private const val RASTER_MAX_ZOOM_IFR = 9.5f
        private const val RASTER_MAX_ZOOM_DEFAULT = 0f
    }
}
