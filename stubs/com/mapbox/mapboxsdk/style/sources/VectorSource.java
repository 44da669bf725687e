// Stand-in for com.mapbox.mapboxsdk.style.sources.VectorSource (map renderer style): a source of vector tiles; nothing is fetched.
package com.mapbox.mapboxsdk.style.sources;

public class VectorSource extends Source {

    private final TileSet tileSet;

    public VectorSource(String id, TileSet tileSet) {
        super(id);
        this.tileSet = tileSet;
    }

    @Override
    public String toString() {
        return "VectorSource{id='" + getId() + "', " + tileSet + "}";
    }
}
