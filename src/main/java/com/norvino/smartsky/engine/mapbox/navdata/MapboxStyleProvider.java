/*
 * Reads a Mapbox-style JSON document from the app assets and turns each entry of its "layers"
 * array into a Layer bound to the caller's source id. For each layer it reads the id, source-layer
 * and type, and converts an optional filter into an Expression. MapboxPropertyGenerator then
 * produces the layout properties followed by the paint properties, MapboxLayerProvider builds the
 * layer, and minzoom and maxzoom are applied afterwards. Any failure stops processing, and the
 * method returns the layers built so far.
 */
package com.norvino.smartsky.engine.mapbox.navdata;

import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MapboxStyleProvider {

    private static final String LAYERS = "layers";
    private static final String ID = "id";
    private static final String SOURCE_LAYER = "source-layer";
    private static final String TYPE = "type";
    private static final String MIN_ZOOM = "minzoom";
    private static final String MAX_ZOOM = "maxzoom";
    private static final String LAYOUT = "layout";
    private static final String PAINT = "paint";
    private static final String FILTER = "filter";

    /**
     * Asset path of the style file, opened through the AssetManager on each applyStyle call. It
     * holds a file name, not JSON content.
     */
    private String styleJson;
    private MapboxLayerProvider layerProvider;
    private MapboxPropertyGenerator propertyGenerator;


    public MapboxStyleProvider(String jsonStyle) {
        this.styleJson = jsonStyle;
        this.layerProvider = new MapboxLayerProvider();
        this.propertyGenerator = new MapboxPropertyGenerator();

    }

    /**
     * The sourceId argument is used for every layer, and the JSON's own "source" field is never
     * read. Each call re-reads and re-parses the asset and returns a new list.
     */
    public List<Layer> applyStyle(AssetManager assetManager, String sourceId) {
        List<Layer> result = new ArrayList<>();
        // try-with-resources closes both the stream and the reader when the block exits, including
        // on exceptions.
        try (InputStream is = assetManager.open(styleJson);
             JsonReader reader = new JsonReader(new InputStreamReader(is)))
        {
            JsonElement jsonElement = new Gson().fromJson(reader, JsonElement.class);
            // A document without a "layers" array throws here, which leaves the returned list
            // empty.
            JsonArray layersJsonArray = jsonElement.getAsJsonObject().get(LAYERS).getAsJsonArray();

            for (JsonElement layerElement : layersJsonArray) {
                JsonObject layerJson = layerElement.getAsJsonObject();

                List<PropertyValue> properties = new ArrayList<>();
                // Common layer data
                String id = layerJson.get(ID).getAsString();
                // id, source-layer and type are required. If one is missing, a
                // NullPointerException ends the loop and only the layers built earlier are kept.
                String sourceLayerId = layerJson.get(SOURCE_LAYER).getAsString();
                // Uppercasing with Locale.ROOT maps "line" to LINE whatever the device locale is.
                // A type outside the enum, such as "circle", throws from valueOf.
                MapboxLayerType type = MapboxLayerType.valueOf(layerJson.get(TYPE).getAsString().toUpperCase(Locale.ROOT));
                // Filter
                Expression filter = null;
                JsonElement filterElement = layerJson.get(FILTER);
                if (filterElement != null && filterElement.isJsonArray()) {
                    // A filter that is present but not an array is ignored, leaving the layer
                    // unfiltered.
                    filter = Expression.Converter.convert(filterElement.getAsJsonArray());
                }
                // Layout properties
                JsonElement layoutJson = layerJson.get(LAYOUT);
                if (layoutJson != null && layoutJson.isJsonObject()) {
                    properties.addAll(propertyGenerator.getProperties(layoutJson.getAsJsonObject(), PropertyType.LAYOUT));
                }
                // Paint properties
                JsonElement paintJson = layerJson.get(PAINT);
                if (paintJson != null && paintJson.isJsonObject()) {
                    properties.addAll(propertyGenerator.getProperties(paintJson.getAsJsonObject(), PropertyType.PAINT));
                }

                // Layout properties come before paint properties in this array because they were
                // added first.
                PropertyValue<?>[] propertyValues = properties.toArray(new PropertyValue<?>[0]);
                Layer layer = layerProvider
                        .generateLayer(id, sourceId, sourceLayerId, type, filter, propertyValues);

                // Apply zoom
                JsonElement minZoomElement = layerJson.get(MIN_ZOOM);
                if (minZoomElement != null && minZoomElement.isJsonPrimitive()) {
                    // Zoom bounds are set on the finished layer because generateLayer does not
                    // take them. A non-numeric primitive here throws and stops processing like
                    // other failures.
                    layer.setMinZoom(minZoomElement.getAsFloat());
                }
                JsonElement maxZoomElement = layerJson.get(MAX_ZOOM);
                if (maxZoomElement != null && maxZoomElement.isJsonPrimitive()) {
                    layer.setMaxZoom(maxZoomElement.getAsFloat());
                }
                result.add(layer);
            }
        } catch (Exception e) {
            // Exceptions are only logged, so the caller never sees one and gets the partial result
            // instead.
            e.printStackTrace();
        }

        return result;
    }



}
