// Stand-in for com.mapbox.mapboxsdk.style.sources.RasterSource (map renderer style): a source of raster tiles; nothing is fetched.
package com.mapbox.mapboxsdk.style.sources;

public class RasterSource extends Source {

    private final TileSet tileSet;
    private final int tileSize;

    public RasterSource(String id, TileSet tileSet, int tileSize) {
        super(id);
        this.tileSet = tileSet;
        this.tileSize = tileSize;
    }

    @Override
    public String toString() {
        return "RasterSource{id='" + getId() + "', " + tileSet + ", tileSize=" + tileSize + "}";
    }
}
