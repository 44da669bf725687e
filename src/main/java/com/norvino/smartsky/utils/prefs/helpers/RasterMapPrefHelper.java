/*
 * Keeps the chosen raster map layer as one int in the "raster_map_settings" preferences file. The
 * int constants NONE through IFR are the values the setter is meant to receive and the getter
 * returns.
 */
package com.norvino.smartsky.utils.prefs.helpers;

import android.content.Context;

import com.norvino.smartsky.utils.prefs.PreferenceHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RasterMapPrefHelper extends PreferenceHelper {

    public static final String RASTER_MAP_SETTINGS = "raster_map_settings";
    /**
     * Kept only in source and given no allowed values, so it documents intent and nothing checks
     * the ints.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RasterMapType{}

    public static final int NONE = 0;
    public static final int OSM = 1;
    public static final int SATELLITE = 2;
    public static final int VFR = 3;
    public static final int IFR = 4;

    private int rasterMap = NONE;

    public RasterMapPrefHelper(Context ctx) {
        super(ctx);
    }

    @Override
    protected String getPrefsName() {
        return RASTER_MAP_SETTINGS;
    }

    @RasterMapType
    public int getRasterMap() {
        // Reads 0 (NONE) when nothing has been saved yet.
        return getInt("RasterMapType", NONE);
    }

    public void setRasterMap(@RasterMapType int rasterMap) {
        set("RasterMapType", rasterMap);
    }
}
