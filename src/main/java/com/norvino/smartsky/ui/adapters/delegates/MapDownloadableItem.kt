/*
 * Wraps a MapBox as a list item whose id is the map's uuid.
 */
package com.norvino.smartsky.ui.adapters.delegates

import com.norvino.smartsky.models.map.MapBox
import com.norvino.smartsky.ui.adapters.items.ListItem

class MapDownloadableItem(val rasterMap: MapBox) : ListItem {
    override fun getItemId(): Any {
        return rasterMap.uuid
    }
}
