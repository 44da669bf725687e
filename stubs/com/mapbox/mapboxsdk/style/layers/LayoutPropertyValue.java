// Stand-in for com.mapbox.mapboxsdk.style.layers.LayoutPropertyValue (map renderer style): a layout property (placement, visibility, text, icons).
package com.mapbox.mapboxsdk.style.layers;

public class LayoutPropertyValue<T> extends PropertyValue<T> {

    public LayoutPropertyValue(String name, T value) {
        super(name, value);
    }
}
