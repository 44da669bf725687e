/*
 * Reads the map layer visibility settings from Realm and turns them into rows for
 * MapLayerSettingsView. onFirstViewAttach loads the shared settings object and pushes the first
 * list. onLayerClick writes visibility changes inside a Realm transaction, then rebuilds and
 * pushes the whole list. Layers fall into three groups by layerKey: NOTAM, POI and all others.
 */
package com.norvino.smartsky.ui.fragments.map.settings.layers

import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.models.listitems.Section
import com.norvino.smartsky.models.map.settings.MapLayerSettingsProvider
import com.norvino.smartsky.models.map.settings.MapLayersSettings
import com.norvino.smartsky.models.navdata.NavDataLayers.NOTAM
import com.norvino.smartsky.models.navdata.NavDataLayers.POI
import com.norvino.smartsky.ui.adapters.items.CheckableItem
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.adapters.items.MapLayerItem
import com.norvino.smartsky.ui.adapters.items.SelectAllItem

@InjectViewState
class MapLayerSettingsPresenter : BasePresenter<MapLayerSettingsView>() {

    /**
     * Set only in onFirstViewAttach, which must run before onLayerClick or getItems, or reading it
     * throws.
     */
    private lateinit var mapVectorLayersSettings: MapLayersSettings

    override fun onFirstViewAttach() {
        mapVectorLayersSettings = MapLayerSettingsProvider.getMapLayersSettings(realm)
        viewState.setItems(getItems())
    }

    private fun getItems(): List<ListItem> {
        val items = mutableListOf<ListItem>()

        // groupBy keeps the original order of layers within each group.
        mapVectorLayersSettings.vectorLayers
                .groupBy {
                    when(it.layerKey){
                        POI.name -> POI.name
                        NOTAM.name -> NOTAM.name
                        else -> "others"
                    }
                }
                .also{
                    // NOTAM rows come first, with no section header.
                    it[NOTAM.name]?.map { MapLayerItem(it) }?.let { items.addAll(it) }

                    // This block is skipped if there are no other layers, so no header or
                    // select-all row appears then.
                    it["others"]?.let{ list ->
                        items.add(Section(R.string.aeronautical_layers))
                        // Example: three other layers with visibility true, true, false give
                        // false, so select-all shows as unchecked.
                        val isAllVisible = isAllLayersVisible()
                        items.add(SelectAllItem(R.string.select_all, isAllVisible))
                        items.addAll(list.map { MapLayerItem(it) })
                    }

                    // The "additional" header is added only when at least one POI layer exists.
                    it[POI.name]?.let { items.add(Section(R.string.additional)) }
                    it[POI.name]?.map { MapLayerItem(it) }?.let { items.addAll(it) }
                }

        return items
    }

    /**
     * all returns true for an empty list, but getItems only calls this when the others group has
     * at least one layer.
     */
    private fun isAllLayersVisible() = mapVectorLayersSettings.vectorLayers
            .filter { it.layerKey != POI.name && it.layerKey != NOTAM.name }
            .all { it.isVisible }

    fun onLayerClick(item: CheckableItem) {
        if (item is SelectAllItem) {
            realm.executeTransaction {
                // Every non-POI, non-NOTAM layer is set to the opposite of the select-all row's
                // checked state. Example: two of three visible means the row is unchecked, so a
                // tap makes all three visible.
                mapVectorLayersSettings.vectorLayers
                        .filter { it.layerKey != POI.name && it.layerKey != NOTAM.name }
                        .forEach { it.isVisible = !item.isChecked }
            }
        } else {
            realm.executeTransaction {
                // Any CheckableItem that is not a SelectAllItem is assumed to be a MapLayerItem;
                // any other type would throw ClassCastException.
                val settings = (item as MapLayerItem).layer
                settings.isVisible = !settings.isVisible
            }
        }
        // Rebuilding the whole list recomputes the select-all state after a single layer changes.
        viewState.setItems(getItems())
    }
}
