/*
 * Persisted map-layer preferences, stored as a Realm object keyed by an integer id. It holds the
 * selected raster base map, whether the navdata vector map is shown, a list of vector layer
 * entries and the night mode. Night mode is stored as the NightModeState constant's name string
 * and converted back on every read, so the stored string must match a constant name.
 */
package com.norvino.smartsky.models.map.settings;

import androidx.annotation.IntDef;

import com.norvino.smartsky.models.settings.NightModeState;
import com.norvino.smartsky.models.vectors.layers.VectorLayer;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MapLayersSettings extends RealmObject {

    public static final int NONE = 0;
    public static final int OSM_MAP = 1;
    public static final int SATELLITE_MAP = 2;
    public static final int VFR_RASTER_MAP = 3;
    public static final int IFR_RASTER_MAP = 4;
    public static final int NAVDATA_VECTOR_MAP = 5;


    /**
     * Source-retained annotation, so only lint checks int arguments and returns against the six
     * constants above; nothing enforces it at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({NONE, OSM_MAP, SATELLITE_MAP, VFR_RASTER_MAP, IFR_RASTER_MAP, NAVDATA_VECTOR_MAP})
    public @interface MapType {
    }


    @PrimaryKey
    private int id;
    private boolean isNavDataMapVisible;
    private int rasterMapType;
    private RealmList<VectorLayer> vectorLayersSettings;
    private String nightMode;

    /**
     * Defaults are night mode OFF, no raster map, navdata map hidden and an empty layer list, so a
     * fresh object is complete before any setter is called.
     */
    public MapLayersSettings() {
        nightMode = NightModeState.OFF.name();
        rasterMapType = NONE;
        isNavDataMapVisible = false;
        vectorLayersSettings = new RealmList<>();
    }

    @MapType
    public int getRasterMapType() {
        return rasterMapType;
    }

    public void setRasterMapType(@MapType int rasterMapType) {
        this.rasterMapType = rasterMapType;
    }

    public boolean isNavDataMapVisible() {
        return isNavDataMapVisible;
    }

    public void setNavDataMapVisible(boolean navDataMapVisible) {
        isNavDataMapVisible = navDataMapVisible;
    }

    /**
     * Returns the list this object holds rather than a copy, so edits through it change these
     * settings.
     */
    public RealmList<VectorLayer> getVectorLayers() {
        return vectorLayersSettings;
    }

    /**
     * valueOf throws IllegalArgumentException if the stored name matches no NightModeState
     * constant.
     */
    public NightModeState getNightMode() {
        return NightModeState.valueOf(nightMode);
    }

    public void setNightMode(NightModeState nightMode) {
        this.nightMode = nightMode.name();
    }
}
