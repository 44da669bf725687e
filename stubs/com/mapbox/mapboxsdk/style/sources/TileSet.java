// Stand-in for com.mapbox.mapboxsdk.style.sources.TileSet (map renderer style): a TileJSON version and the tile URL templates of a tiled source.
package com.mapbox.mapboxsdk.style.sources;

import java.util.Arrays;

public class TileSet {

    private final String tilejson;
    private final String[] tiles;

    public TileSet(String tilejson, String... tiles) {
        this.tilejson = tilejson;
        this.tiles = tiles;
    }

    @Override
    public String toString() {
        return "TileSet{tilejson='" + tilejson + "', tiles=" + Arrays.toString(tiles) + "}";
    }
}
