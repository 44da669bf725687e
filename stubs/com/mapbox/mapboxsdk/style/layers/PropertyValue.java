// Stand-in for com.mapbox.mapboxsdk.style.layers.PropertyValue (map renderer style): one named layer property and its value.
package com.mapbox.mapboxsdk.style.layers;

import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.Arrays;

/**
 * The value is a plain value (String, Float, Boolean, Float[], String[] ...), an Expression, or an
 * expression in array form (Object[]).
 */
public class PropertyValue<T> {

    public final String name;
    public final T value;

    public PropertyValue(String name, T value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        Object shown = value instanceof Object[] ? Arrays.deepToString((Object[]) value)
                : value instanceof Expression ? value.toString() : value;
        return getClass().getSimpleName() + "{name='" + name + "', value=" + shown + "}";
    }
}
