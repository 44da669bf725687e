/*
 * Persists, as a Realm object keyed by layerKey, a visibility flag for a layer; both constructors
 * start it as visible.
 */
package com.norvino.smartsky.models.vectors.layers;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class VectorLayer extends RealmObject {

    @PrimaryKey
    public String layerKey;

    public boolean isVisible;

    public VectorLayer() {
        this.isVisible = true;
    }

    public VectorLayer(String layerKey) {
        this.isVisible = true;
        this.layerKey = layerKey;
    }
}
