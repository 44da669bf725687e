/*
 * Implements VectorLayerRepository with Realm queries that keep only layers whose isVisible field
 * is true.
 */
package com.norvino.smartsky.repository.layers

import com.norvino.smartsky.extensions.realm.useRealmGetCopiedList
import com.norvino.smartsky.extensions.realm.useRealmGetDeepCopy
import com.norvino.smartsky.models.vectors.layers.VectorLayer

/**
 * VectorLayerRepository RealmDB based service
 */
class VectorLayerRepositoryImpl : VectorLayerRepository {

    override fun getVisibleLayers(): List<VectorLayer> = useRealmGetCopiedList { realm ->
        realm.where(VectorLayer::class.java).equalTo("isVisible", true).findAll()
    }

    /**
     * A layer whose key matches but is hidden yields null, the same as a missing key. Only the
     * first match is returned.
     */
    override fun getLayer(layerKey: String): VectorLayer? = useRealmGetDeepCopy { realm ->
        realm.where(VectorLayer::class.java).equalTo("layerKey", layerKey).equalTo("isVisible", true).findFirst()
    }
}
