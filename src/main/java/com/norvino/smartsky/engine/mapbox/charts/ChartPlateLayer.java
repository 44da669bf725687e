/*
 * Draws a single chart image on the map as a raster layer fed by an image source, both found by
 * the ids in ChartsLayerConsts. draw creates the source and layer on first use and reuses them
 * afterwards, clear removes both, and setOpacity only acts once the layer exists.
 */
package com.norvino.smartsky.engine.mapbox.charts;

import android.graphics.Bitmap;

import com.mapbox.mapboxsdk.geometry.LatLngQuad;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.RasterLayer;
import com.mapbox.mapboxsdk.style.sources.ImageSource;

public class ChartPlateLayer {

    private final MapboxMap mapboxMap;

    public ChartPlateLayer(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }

    /**
     * A second draw replaces the image and corners on the existing source instead of adding
     * another. The layer is added only when missing, placed beneath the "user_points_layer" layer.
     */
    void draw(Bitmap image, LatLngQuad quad) {
        ImageSource imageSource = (ImageSource) mapboxMap.getSourceAs(ChartsLayerConsts.CHARTS_IMAGE_SOURCE);
        if (imageSource == null) {
            imageSource = new ImageSource(ChartsLayerConsts.CHARTS_IMAGE_SOURCE, quad, image);
            mapboxMap.addSource(imageSource);
        } else {

            imageSource.setImage(image);
            imageSource.setCoordinates(quad);
        }

        RasterLayer rasterLayer = (RasterLayer) mapboxMap.getLayerAs(ChartsLayerConsts.CHARTS_IMAGE_LAYER);
        if (rasterLayer == null) {
            rasterLayer = new RasterLayer(ChartsLayerConsts.CHARTS_IMAGE_LAYER, ChartsLayerConsts.CHARTS_IMAGE_SOURCE);
            mapboxMap.addLayerBelow(rasterLayer, "user_points_layer");
        }
    }

    /**
     * The layer is removed before the source, since a style will not drop a source that a layer
     * still reads.
     */
    void clear(){
        mapboxMap.removeLayer(ChartsLayerConsts.CHARTS_IMAGE_LAYER);
        mapboxMap.removeSource(ChartsLayerConsts.CHARTS_IMAGE_SOURCE);
    }

    /**
     * Does nothing before the first draw or after clear, because the layer lookup then returns
     * null.
     */
    void setOpacity(float opacity){
        RasterLayer rasterLayer = (RasterLayer) mapboxMap.getLayerAs(ChartsLayerConsts.CHARTS_IMAGE_LAYER);
        if(rasterLayer != null){
            rasterLayer.setProperties(PropertyFactory.rasterOpacity(opacity));
        }
    }
}
