/*
 * Holds a map camera position made of coordinates, bearing and zoom, set once in the constructor
 * and read within this package.
 */
package com.norvino.smartsky.ui.fragments.map;

import com.norvino.smartsky.models.geojson.geometry.Coordinates;

public class MapPosition {

    final Coordinates position;
    final float bearing;
    final float zoom;

    public MapPosition(Coordinates position, float bearing, float zoom) {
        this.position = position;
        this.bearing = bearing;
        this.zoom = zoom;
    }
}
