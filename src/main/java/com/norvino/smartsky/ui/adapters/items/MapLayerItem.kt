/*
 * Checkable row whose checked state is a vector layer's visibility.
 */
package com.norvino.smartsky.ui.adapters.items

import com.norvino.smartsky.models.navdata.NavDataLayers
import com.norvino.smartsky.models.vectors.layers.VectorLayer

class MapLayerItem(val layer: VectorLayer) : CheckableItem {
	/**
	 * Resolved by enum lookup of the layer key; an unknown key throws.
	 */
	override val name: Int
		get() = NavDataLayers.valueOf(layer.layerKey).nameRes
	override var isChecked: Boolean
		get() = layer.isVisible
		set(value) {
			layer.isVisible = value
		}

}
