/*
 * Declares the realmGet$/realmSet$ accessor pairs Realm uses for each persisted field of a map
 * layer settings record.
 */
package io.realm;

import com.norvino.smartsky.models.vectors.layers.VectorLayer;

public interface MapLayersSettingsRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$nightMode();
    public void realmSet$nightMode(String value);
    /**
     * Vector layer settings form a to-many relation held as a RealmList, which the setter replaces
     * as a whole.
     */
    public RealmList<VectorLayer> realmGet$vectorLayersSettings();
    public void realmSet$vectorLayersSettings(RealmList<VectorLayer> value);
    public boolean realmGet$isNavDataMapVisible();
    public void realmSet$isNavDataMapVisible(boolean value);
    public int realmGet$rasterMapType();
    public void realmSet$rasterMapType(int value);
}
