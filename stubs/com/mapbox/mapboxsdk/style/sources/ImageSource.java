// Stand-in for com.mapbox.mapboxsdk.style.sources.ImageSource (map renderer style): one image placed on four map corners.
package com.mapbox.mapboxsdk.style.sources;

import android.graphics.Bitmap;

import com.mapbox.mapboxsdk.geometry.LatLngQuad;

public class ImageSource extends Source {

    private LatLngQuad coordinates;
    private Bitmap image;

    public ImageSource(String id, LatLngQuad coordinates, Bitmap image) {
        super(id);
        this.coordinates = coordinates;
        this.image = image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setCoordinates(LatLngQuad coordinates) {
        this.coordinates = coordinates;
    }
}
