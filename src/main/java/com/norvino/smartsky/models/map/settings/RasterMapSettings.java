/*
 * Plain in-memory holder for one selected raster base map, kept as an int constrained by the
 * RasterMapType annotation and starting at NONE.
 */
package com.norvino.smartsky.models.map.settings;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class RasterMapSettings {

    public static final int NONE = 0;
    public static final int OSM = 1;
    public static final int SATELLITE = 2;
    public static final int VFR = 3;
    public static final int IFR = 4;

    private int rasterMap = NONE;

    /**
     * Checked by lint only, so setRasterMap accepts any int at run time. Values 0 to 4 match the
     * first five map types in MapLayersSettings numerically.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({NONE, OSM, SATELLITE, VFR, IFR})
    public @interface RasterMapType {
    }

    @RasterMapType
    public int getRasterMap() {
        return rasterMap;
    }

    public void setRasterMap(@RasterMapType int rasterMap) {
        this.rasterMap = rasterMap;
    }
}
