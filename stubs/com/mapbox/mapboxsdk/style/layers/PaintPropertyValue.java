// Stand-in for com.mapbox.mapboxsdk.style.layers.PaintPropertyValue (map renderer style): a paint property (colours, widths, opacities).
package com.mapbox.mapboxsdk.style.layers;

public class PaintPropertyValue<T> extends PropertyValue<T> {

    public PaintPropertyValue(String name, T value) {
        super(name, value);
    }
}
