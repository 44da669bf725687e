/*
 * Describes a map source fetched over the network from a tile URL template with {z}, {x} and {y}
 * placeholders, and reports REMOTE as its source type.
 */
package com.norvino.smartsky.engine.mapbox.raster;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RemoteMapSource extends MapSource {

    /**
     * Built-in endpoint templates, named for light, dark and satellite maps.
     */
    public static final String OSM_ENDPOINT_LIGHT = "http://a.tile.openstreetmap.org/{z}/{x}/{y}.png";
    public static final String OSM_ENDPOINT_DARK = "http://a.tile.osm.kosmosnimki.ru/night/{z}/{x}/{y}.png";
    public static final String SATELLITES_ENDPOINT = "http://mt1.google.com/vt/?lyrs=y&x={x}&y={y}&z={z}";
    private final String url;

    /**
     * The URL doubles as the id, and no style JSON is given, so the source is RASTER.
     */
    public RemoteMapSource(String url) {
        super(url);
        this.url = url;
    }

    public RemoteMapSource(String id, String styleJson, String url) {
        super(id, styleJson);
        this.url = url;
    }

    @Override
    public int getSourceType() {
        return MapSource.REMOTE;
    }

    public String getUrl() {
        return url;
    }

    @IntDef({REMOTE})
    @Retention(RetentionPolicy.SOURCE)
    @interface RemoteSource {
    }

}
