/*
 * Turns a JSON object of style properties into Mapbox property values. Each entry's key becomes
 * the property name, and its JSON value becomes a Boolean, a Float, a String or a nested Object[]
 * expression. The result is wrapped as a paint or layout value according to the PropertyType
 * passed in. Nested arrays are converted recursively by getExpression, which shares
 * getPrimitiveValue for the leaves.
 */
package com.norvino.smartsky.engine.mapbox.navdata;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mapbox.mapboxsdk.style.layers.LayoutPropertyValue;
import com.mapbox.mapboxsdk.style.layers.PaintPropertyValue;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MapboxPropertyGenerator {

    public List<PropertyValue> getProperties(JsonObject propertiesJsonObject, PropertyType propertyType){
        List<PropertyValue> resultProperties = new ArrayList<>();
        // Output order follows the JSON object's entry order. Entries whose value is a JSON object
        // or JSON null match neither branch and are dropped without error.
        for (Map.Entry<String, JsonElement> property: propertiesJsonObject.entrySet()) {
            String key = property.getKey();
            JsonElement jsonValue = property.getValue();
            // If property value is primitive, just add properties
            if (jsonValue.isJsonPrimitive()) {
                JsonPrimitive jsonPrimitive = jsonValue.getAsJsonPrimitive();
                Object primitive = getPrimitiveValue(jsonPrimitive);
                PropertyValue propertyValue = createPropertyValue(key, primitive, propertyType);
                resultProperties.add(propertyValue);
            } else if (jsonValue.isJsonArray()) {
                // If property value is array, we should analyze it content
                JsonArray expressionJson = jsonValue.getAsJsonArray();
                // For example, ["get", "height"] yields an Object[] of two Strings, and ["*", 2,
                // ["zoom"]] yields {"*", 2.0f, {"zoom"}}.
                Object[] expressionArray = getExpression(expressionJson);

                PropertyValue propertyValueWithExpression = createPropertyValue(key, expressionArray, propertyType);
                resultProperties.add(propertyValueWithExpression);
            }
        }
        return resultProperties;
    }

    /**
     * The switch throws NullPointerException for a null propertyType. The default branch is
     * reached only by a constant that is added later.
     */
    private <T> PropertyValue<T> createPropertyValue(String propertyName, T object, PropertyType propertyType) {
        switch (propertyType) {
            case PAINT:
                return new PaintPropertyValue<>(propertyName, object);
            case LAYOUT:
                return new LayoutPropertyValue<>(propertyName, object);
            default:
                throw new java.lang.IllegalArgumentException();
        }
    }

    private Object[] getExpression(JsonArray expressionJson) {
        List<Object> expressionArray = new ArrayList<>();
        for (JsonElement element : expressionJson) {
            if (element.isJsonPrimitive()) {
                expressionArray.add(getPrimitiveValue(element.getAsJsonPrimitive()));
            } else if (element.isJsonArray()) {
                expressionArray.add(getExpression(element.getAsJsonArray()));
            } else {
                // Unlike getProperties, which skips such values, a JSON object or null inside an
                // array fails the whole call.
                throw new IllegalArgumentException("Unsupported expression format, can contains only json arrays or primitives");
            }
        }
        return expressionArray.toArray();
    }

    public Object getPrimitiveValue(JsonPrimitive jsonPrimitive) {
        if (jsonPrimitive.isBoolean()) {
            return jsonPrimitive.getAsBoolean();
        } else if (jsonPrimitive.isNumber()) {
            // Every number becomes a Float, so integers such as 3 arrive as 3.0f, and large values
            // lose precision: 16777217 becomes 16777216.
            return jsonPrimitive.getAsFloat();
        } else if (jsonPrimitive.isString()) {
            return jsonPrimitive.getAsString();
        } else {
            throw new IllegalArgumentException("Unsupported type");
        }
    }
}
