/*
 * Builds one Mapbox style layer of the requested kind, bound to a source and a source layer,
 * carrying the given properties and an optional filter. The three branches differ only in the
 * layer class they create.
 */
package com.norvino.smartsky.engine.mapbox.navdata;

import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

public class MapboxLayerProvider {


    /**
     * The switch throws NullPointerException when layerType is null, while a null layerFilter just
     * leaves the layer unfiltered. Despite the parameter name, paintProperties goes straight to
     * withProperties, so it may hold layout values as well; MapboxStyleProvider passes both kinds
     * here.
     */
    public Layer generateLayer(String id, String source, String sourceLayerId, MapboxLayerType layerType,
                               Expression layerFilter, PropertyValue... paintProperties) {
        switch (layerType) {
            case SYMBOL:
                SymbolLayer symbolLayer = new SymbolLayer(id, source)
                        .withSourceLayer(sourceLayerId)
                        .withProperties(paintProperties);
                if (layerFilter != null) {
                    symbolLayer.setFilter(layerFilter);
                }
                return symbolLayer;
            case LINE:
                LineLayer lineLayer = new LineLayer(id, source)
                        .withSourceLayer(sourceLayerId)
                        .withProperties(paintProperties);
                if (layerFilter != null) {
                    lineLayer.setFilter(layerFilter);
                }
                return lineLayer;
            case FILL:
                FillLayer fillLayer = new FillLayer(id, source)
                        .withSourceLayer(sourceLayerId)
                        .withProperties(paintProperties);
                if (layerFilter != null) {
                    fillLayer.setFilter(layerFilter);
                }
                return fillLayer;
            // Reached only by an enum constant that is added later without a matching case here.
            default:
                throw new IllegalArgumentException("Mapbox. Unsupported layer type");
        }
    }

}
