/*
 * Declares lookup of vector layers, either all visible ones or a single one by key.
 */
package com.norvino.smartsky.repository.layers

import com.norvino.smartsky.models.vectors.layers.VectorLayer

/**
 * VectorLayerRepository service
 */
interface VectorLayerRepository {

    fun getVisibleLayers(): List<VectorLayer>

    fun getLayer(layerKey: String): VectorLayer?
}
