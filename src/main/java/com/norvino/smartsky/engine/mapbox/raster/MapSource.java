/*
 * Base description of a map tile source: an id, optional style JSON, a tile type fixed at
 * construction, and a source type that each subclass reports. The IntDef annotations restrict the
 * int constants to checked sets, but only at compile time, since they use SOURCE retention.
 */
package com.norvino.smartsky.engine.mapbox.raster;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class MapSource {

    public static final int REMOTE = 0;
    public static final int LOCAL = 1;

    @IntDef({REMOTE, LOCAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceType {
    }

    public static final int RASTER = 0;
    public static final int VECTOR = 1;

    @IntDef({RASTER, VECTOR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TileType {
    }

    public final String id;

    private String styleJson;

    public final @TileType
    int tileType;

    /**
     * Supplying style JSON is what makes a source VECTOR; the one-argument constructor leaves
     * styleJson null and sets RASTER.
     */
    protected MapSource(String id, String styleJson) {
        this.id = id;
        this.styleJson = styleJson;
        this.tileType = VECTOR;
    }

    protected MapSource(String id) {
        this.id = id;
        this.tileType = RASTER;
    }

    public String getStyleJson() {
        return styleJson;
    }

    public abstract @MapSource.SourceType
    int getSourceType();


}
