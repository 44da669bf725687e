// Part of the stand-in for com.mapbox.mapboxsdk.style.sources (map renderer style): evaluates a layer filter expression against one GeoJSON feature.
package com.mapbox.mapboxsdk.style.sources;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.style.expressions.Expression;

/**
 * Works on the array form of the expression. Knows the data, comparison, logic and type
 * operators a filter is made of; an expression with any other operator lets every feature pass.
 */
final class FeatureFilter {

    private FeatureFilter() {
    }

    static boolean passes(Expression filter, Feature feature) {
        try {
            return Boolean.TRUE.equals(evaluate(filter.toArray(), feature));
        } catch (UnsupportedOperationException e) {
            // Filters using an operator outside the switch below, such as match, let every feature
            // pass here, where the renderer evaluates them.
            return true;
        }
    }

    private static Object evaluate(Object node, Feature feature) {
        if (!(node instanceof Object[])) {
            return node;
        }
        Object[] array = (Object[]) node;
        if (array.length == 0 || !(array[0] instanceof String)) {
            return node;
        }
        String operator = (String) array[0];
        switch (operator) {
            case "literal":
                return array.length > 1 ? array[1] : null;
            case "get":
                return property(feature, String.valueOf(evaluate(array[1], feature)));
            case "has":
                return feature.hasProperty(String.valueOf(evaluate(array[1], feature)));
            case "geometry-type":
                return feature.geometry() == null ? null : feature.geometry().type().replace("Multi", "");
            case "==":
                return same(evaluate(array[1], feature), evaluate(array[2], feature));
            case "!=":
                return !same(evaluate(array[1], feature), evaluate(array[2], feature));
            case "<":
            case ">":
            case "<=":
            case ">=":
                return compare(operator, evaluate(array[1], feature), evaluate(array[2], feature));
            case "!":
                return !Boolean.TRUE.equals(evaluate(array[1], feature));
            case "all":
                for (int i = 1; i < array.length; i++) {
                    if (!Boolean.TRUE.equals(evaluate(array[i], feature))) return false;
                }
                return true;
            case "any":
                for (int i = 1; i < array.length; i++) {
                    if (Boolean.TRUE.equals(evaluate(array[i], feature))) return true;
                }
                return false;
            case "case":
                for (int i = 1; i + 1 < array.length; i += 2) {
                    if (Boolean.TRUE.equals(evaluate(array[i], feature))) return evaluate(array[i + 1], feature);
                }
                return evaluate(array[array.length - 1], feature);
            case "to-number":
                return toNumber(evaluate(array[1], feature));
            case "to-string":
                Object value = evaluate(array[1], feature);
                return value == null ? "" : String.valueOf(value);
            case "to-boolean":
                return toBoolean(evaluate(array[1], feature));
            default:
                throw new UnsupportedOperationException(operator);
        }
    }

    private static Object property(Feature feature, String key) {
        if (!feature.hasProperty(key)) {
            return null;
        }
        JsonElement element = feature.getProperty(key);
        if (element == null || !element.isJsonPrimitive()) {
            // An object or array property comes back as its JSON text here, where get in the style
            // specification gives the object or array itself.
            return element == null || element.isJsonNull() ? null : element.toString();
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (primitive.isNumber()) return primitive.getAsDouble();
        return primitive.getAsString();
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    private static boolean compare(String operator, Object a, Object b) {
        int order;
        if (a instanceof Number && b instanceof Number) {
            order = Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        } else if (a instanceof String && b instanceof String) {
            order = ((String) a).compareTo((String) b);
        } else {
            return false;
        }
        switch (operator) {
            case "<":
                return order < 0;
            case ">":
                return order > 0;
            case "<=":
                return order <= 0;
            default:
                return order >= 0;
        }
    }

    private static Object toNumber(Object value) {
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value instanceof Boolean) return (Boolean) value ? 1.0 : 0.0;
        if (value == null) return 0.0;
        try {
            return Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            // Text that is not a number gives 0 here; in the style specification, to-number on
            // such a value is an evaluation error.
            return 0.0;
        }
    }

    private static boolean toBoolean(Object value) {
        if (value instanceof Boolean) return (Boolean) value;
        if (value instanceof Number) return ((Number) value).doubleValue() != 0 && !Double.isNaN(((Number) value).doubleValue());
        if (value instanceof String) return !((String) value).isEmpty();
        return value != null;
    }
}
