/*
 * Connects the user waypoint layer to Realm data and the map lifecycle. onMapStart registers
 * change listeners on the stored waypoints and on the vector layer settings, and reads the POI
 * entry's visibility. It pushes style and visibility into the layer before drawing, then listens
 * for map clicks. onMapStop undoes each registration and closes the Realm opened in init. Waypoint
 * changes redraw the features, POI setting changes toggle visibility, and clicks on waypoint icons
 * are reported as id lists.
 */
package com.norvino.smartsky.engine.mapbox.poi

import com.mapbox.mapboxsdk.maps.MapboxMap
import com.norvino.smartsky.engine.mapbox.base.BaseMapLayerController
import com.norvino.smartsky.extensions.mapbox.queryRenderedFeatures
import com.norvino.smartsky.models.map.settings.MapLayerSettingsProvider
import com.norvino.smartsky.models.navdata.NavDataLayers
import com.norvino.smartsky.models.userwaypoint.UserWaypoint
import com.norvino.smartsky.models.vectors.layers.VectorLayer
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults

class UserWaypointsLayerController(
    mapboxMap: MapboxMap,
) : BaseMapLayerController(mapboxMap) {

    private val realm: Realm
    private val vectorLayersSettings: RealmList<VectorLayer>
    /**
     * Kept so onMapStop can remove the listener from the same results.
     */
    private lateinit var realmUserWaypoints: RealmResults<UserWaypoint>
    private val userWaypointsLayer = UserWaypointsLayer(mapboxMap)
    private var style: Int = 0
    /**
     * Cached so onMapReload can reapply the last POI visibility to the rebuilt layer.
     */
    private var visible: Boolean = false
    private val listeners = mutableListOf<(List<String>) -> Unit>()

    init {
        realm = Realm.getDefaultInstance()
        vectorLayersSettings = MapLayerSettingsProvider.getMapLayersSettings(realm).vectorLayers
    }

    /**
     * setStyle and setVisibility run before draw so initLayer picks them up; without a POI
     * settings entry the layer starts hidden.
     */
    override fun onMapStart(style: Int) {
        realmUserWaypoints = getUserPoints().apply {
            addChangeListener(waypointsChangeListener)
        }
        vectorLayersSettings.addChangeListener(vectorLayersSettingsChangeListener)
        val settings = vectorLayersSettings.where()
            .equalTo(VectorLayer::layerKey.name, NavDataLayers.POI.name)
            .findFirst()
        visible = settings?.isVisible ?: false
        userWaypointsLayer.apply {
            setStyle(style)
            setVisibility(this@UserWaypointsLayerController.visible)
            draw(getUserWaypoints())
        }
        mapboxMap.addOnMapClickListener(onMapClickListener)
    }

    /**
     * Here draw comes first, so style and visibility are then applied straight to the started
     * layer.
     */
    override fun onMapReload(style: Int) {
        userWaypointsLayer.apply {
            draw(getUserWaypoints())
            setStyle(style)
            setVisibility(this@UserWaypointsLayerController.visible)
        }
    }

    override fun onMapStop() {
        mapboxMap.removeOnMapClickListener(onMapClickListener)
        realmUserWaypoints.removeChangeListener(waypointsChangeListener)
        vectorLayersSettings.removeChangeListener(vectorLayersSettingsChangeListener)
        realm.close()
    }

    fun refresh() {
        userWaypointsLayer.invalidate(getUserWaypoints())
    }

    fun setStyle(style: Int) {
        this.style = style
        userWaypointsLayer.setStyle(style)
    }

    fun addOnClickListener(listener: (List<String>) -> Unit) {
        listeners.add(listener)
    }

    /**
     * Matches by equality, so pass the same lambda instance that was added.
     */
    fun removeOnClickListener(listener: (List<String>) -> Unit) {
        listeners.remove(listener)
    }

    private fun setVisibility(visible: Boolean) {
        this.visible = visible
        userWaypointsLayer.setVisibility(visible)
    }

    /**
     * Uses its own short-lived Realm and returns detached copies, so the list stays usable after
     * use closes that instance.
     */
    private fun getUserWaypoints(): List<UserWaypoint> {
        return Realm.getDefaultInstance().use { realm ->
            realm.where(UserWaypoint::class.java).equalTo("isDeleted", false).findAll().let {
                realm.copyFromRealm(it)
            }
        }
    }

    private fun getUserPoints(): RealmResults<UserWaypoint> {
        return realm.where(UserWaypoint::class.java).equalTo("isDeleted", false)
            .findAll()
    }

    private val vectorLayersSettingsChangeListener =
        OrderedRealmCollectionChangeListener<RealmList<VectorLayer>> { layers, changeSet ->
            if (changeSet == null) {
                return@OrderedRealmCollectionChangeListener
            }
            // Only modified indices are checked and only the POI entry acts, so changes to other
            // layers leave waypoint visibility alone.
            changeSet.getChanges().forEach {
                val item = layers[it]
                if (item?.layerKey != NavDataLayers.POI.name) {
                    return@forEach
                }
                setVisibility(visible = item.isVisible)
            }
        }

    /**
     * Returns false when no hit carries an id, letting other click listeners handle the click;
     * true consumes it. Overlapping icons give several ids in one call.
     */
    private val onMapClickListener = MapboxMap.OnMapClickListener { coordinate ->
        val features = mapboxMap.queryRenderedFeatures(coordinate, UserWaypointsLayer.USER_POINTS_LAYER)
        if (features.isEmpty()) {
            return@OnMapClickListener false
        }
        val ids = mutableListOf<String>()
        features.forEach {
            if (it.hasProperty("id")) {
                ids.add(it.getStringProperty("id"))
            }
        }
        if (ids.isEmpty()) {
            return@OnMapClickListener false
        }
        listeners.forEach {
            it.invoke(ids)
        }
        return@OnMapClickListener true
    }

    /**
     * Any change reloads the full list and replaces every feature.
     */
    private val waypointsChangeListener = OrderedRealmCollectionChangeListener<RealmResults<UserWaypoint>> { _, _ ->
        refresh()
    }

}
