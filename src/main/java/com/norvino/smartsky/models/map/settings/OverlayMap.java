/*
 * Immutable holder that pairs an integer id with a list of raster map sources, keeping the given
 * list reference as is.
 */
package com.norvino.smartsky.models.map.settings;

import com.norvino.smartsky.engine.mapbox.raster.MapSource;

import java.util.List;

public class OverlayMap {

    private final int id;
    private final List<MapSource> sources;

    public OverlayMap(int id, List<MapSource> sources) {
        this.id = id;
        this.sources = sources;
    }

    public int getId() {
        return id;
    }

    public List<MapSource> getSources() {
        return sources;
    }

    /**
     * Returns the constant 0 whatever the id or sources are.
     */
    public int getSourceType() {
        return 0;
    }
}
