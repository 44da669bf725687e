// Stand-in for com.mapbox.mapboxsdk.style.layers.Layer (map renderer style): a style layer that keeps its id, source, filter, zoom range and properties.
package com.mapbox.mapboxsdk.style.layers;

import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Nothing is drawn: the layer only holds what was set on it, so the map can order it, hide it and
 * query the features of its source.
 */
public abstract class Layer {

    private final String id;
    private final String sourceId;
    private String sourceLayer;
    private Expression filter;
    private float minZoom = 0f;
    private float maxZoom = 24f;
    private final Map<String, PropertyValue<?>> properties = new LinkedHashMap<>();

    protected Layer(String id, String sourceId) {
        this.id = id;
        this.sourceId = sourceId;
    }

    public String getId() {
        return id;
    }

    /**
     * Null for a layer drawn from no source.
     */
    public String getSourceId() {
        return sourceId;
    }

    public String getSourceLayer() {
        return sourceLayer;
    }

    public void setSourceLayer(String sourceLayer) {
        this.sourceLayer = sourceLayer;
    }

    /**
     * A later value of the same property replaces the earlier one.
     */
    public void setProperties(PropertyValue<?>... properties) {
        for (PropertyValue<?> property : properties) {
            if (property != null) {
                this.properties.put(property.name, property);
            }
        }
    }

    /**
     * "visible" until a visibility property is set.
     */
    @SuppressWarnings("unchecked")
    public PropertyValue<String> getVisibility() {
        PropertyValue<?> visibility = properties.get("visibility");
        if (visibility != null && visibility.value instanceof String) {
            return (PropertyValue<String>) visibility;
        }
        return new LayoutPropertyValue<>("visibility", Property.VISIBLE);
    }

    public Expression getFilter() {
        return filter;
    }

    public void setFilter(Expression filter) {
        this.filter = filter;
    }

    /**
     * The layer shows from minZoom (inclusive) up to maxZoom (exclusive).
     */
    public float getMinZoom() {
        return minZoom;
    }

    public void setMinZoom(float zoom) {
        this.minZoom = zoom;
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public void setMaxZoom(float zoom) {
        this.maxZoom = zoom;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id='" + id + "', source='" + sourceId + "', properties=" + properties.values() + "}";
    }
}
