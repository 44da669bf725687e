// Stand-in for com.mapbox.mapboxsdk.style.layers.PropertyFactory (map renderer style): builds the named layer properties the app sets.
package com.mapbox.mapboxsdk.style.layers;

import android.graphics.Color;

import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.Locale;

/**
 * Each factory gives the property its style name. A colour given as an int is kept as its
 * "rgba(r, g, b, a)" string.
 */
public final class PropertyFactory {

    private PropertyFactory() {
    }

    /**
     * Example: 0x80FF0000 gives "rgba(255, 0, 0, 0.502)".
     */
    public static String colorToRgbaString(int color) {
        float alpha = Color.alpha(color) / 255f;
        return String.format(Locale.US, "rgba(%d, %d, %d, %.3f)", Color.red(color), Color.green(color), Color.blue(color), alpha);
    }

    // Paint properties

    public static PropertyValue<String> circleColor(int value) {
        return new PaintPropertyValue<>("circle-color", colorToRgbaString(value));
    }

    public static PropertyValue<Expression> circleOpacity(Expression value) {
        return new PaintPropertyValue<>("circle-opacity", value);
    }

    public static PropertyValue<Expression> circleRadius(Expression value) {
        return new PaintPropertyValue<>("circle-radius", value);
    }

    public static PropertyValue<String> circleStrokeColor(int value) {
        return new PaintPropertyValue<>("circle-stroke-color", colorToRgbaString(value));
    }

    public static PropertyValue<Expression> circleStrokeOpacity(Expression value) {
        return new PaintPropertyValue<>("circle-stroke-opacity", value);
    }

    public static PropertyValue<Float> circleStrokeWidth(Float value) {
        return new PaintPropertyValue<>("circle-stroke-width", value);
    }

    public static PropertyValue<Expression> fillColor(Expression value) {
        return new PaintPropertyValue<>("fill-color", value);
    }

    public static PropertyValue<Float> fillOpacity(Float value) {
        return new PaintPropertyValue<>("fill-opacity", value);
    }

    public static PropertyValue<Expression> fillOpacity(Expression value) {
        return new PaintPropertyValue<>("fill-opacity", value);
    }

    public static PropertyValue<String> fillOutlineColor(int value) {
        return new PaintPropertyValue<>("fill-outline-color", colorToRgbaString(value));
    }

    public static PropertyValue<Expression> iconColor(Expression value) {
        return new PaintPropertyValue<>("icon-color", value);
    }

    public static PropertyValue<Expression> iconOpacity(Expression value) {
        return new PaintPropertyValue<>("icon-opacity", value);
    }

    public static PropertyValue<Float> lineBlur(Float value) {
        return new PaintPropertyValue<>("line-blur", value);
    }

    public static PropertyValue<Expression> lineBlur(Expression value) {
        return new PaintPropertyValue<>("line-blur", value);
    }

    public static PropertyValue<String> lineColor(int value) {
        return new PaintPropertyValue<>("line-color", colorToRgbaString(value));
    }

    public static PropertyValue<Expression> lineColor(Expression value) {
        return new PaintPropertyValue<>("line-color", value);
    }

    public static PropertyValue<Float[]> lineDasharray(Float[] value) {
        return new PaintPropertyValue<>("line-dasharray", value);
    }

    public static PropertyValue<Float> lineGapWidth(Float value) {
        return new PaintPropertyValue<>("line-gap-width", value);
    }

    public static PropertyValue<Expression> lineOffset(Expression value) {
        return new PaintPropertyValue<>("line-offset", value);
    }

    public static PropertyValue<Float> lineOpacity(Float value) {
        return new PaintPropertyValue<>("line-opacity", value);
    }

    public static PropertyValue<Expression> lineOpacity(Expression value) {
        return new PaintPropertyValue<>("line-opacity", value);
    }

    public static PropertyValue<String> linePattern(String value) {
        return new PaintPropertyValue<>("line-pattern", value);
    }

    public static PropertyValue<Float> lineWidth(Float value) {
        return new PaintPropertyValue<>("line-width", value);
    }

    public static PropertyValue<Expression> lineWidth(Expression value) {
        return new PaintPropertyValue<>("line-width", value);
    }

    public static PropertyValue<Float> rasterOpacity(Float value) {
        return new PaintPropertyValue<>("raster-opacity", value);
    }

    public static PropertyValue<Expression> rasterOpacity(Expression value) {
        return new PaintPropertyValue<>("raster-opacity", value);
    }

    public static PropertyValue<String> textColor(int value) {
        return new PaintPropertyValue<>("text-color", colorToRgbaString(value));
    }

    public static PropertyValue<String> textHaloColor(int value) {
        return new PaintPropertyValue<>("text-halo-color", colorToRgbaString(value));
    }

    public static PropertyValue<Float> textHaloWidth(Float value) {
        return new PaintPropertyValue<>("text-halo-width", value);
    }

    public static PropertyValue<Expression> textOpacity(Expression value) {
        return new PaintPropertyValue<>("text-opacity", value);
    }

    // Layout properties

    public static PropertyValue<Boolean> iconAllowOverlap(Boolean value) {
        return new LayoutPropertyValue<>("icon-allow-overlap", value);
    }

    public static PropertyValue<String> iconAnchor(String value) {
        return new LayoutPropertyValue<>("icon-anchor", value);
    }

    public static PropertyValue<Boolean> iconIgnorePlacement(Boolean value) {
        return new LayoutPropertyValue<>("icon-ignore-placement", value);
    }

    public static PropertyValue<String> iconImage(String value) {
        return new LayoutPropertyValue<>("icon-image", value);
    }

    public static PropertyValue<Expression> iconImage(Expression value) {
        return new LayoutPropertyValue<>("icon-image", value);
    }

    public static PropertyValue<Expression> iconRotate(Expression value) {
        return new LayoutPropertyValue<>("icon-rotate", value);
    }

    public static PropertyValue<String> iconRotationAlignment(String value) {
        return new LayoutPropertyValue<>("icon-rotation-alignment", value);
    }

    public static PropertyValue<Float> iconSize(Float value) {
        return new LayoutPropertyValue<>("icon-size", value);
    }

    public static PropertyValue<Expression> iconSize(Expression value) {
        return new LayoutPropertyValue<>("icon-size", value);
    }

    public static PropertyValue<String> iconTextFit(String value) {
        return new LayoutPropertyValue<>("icon-text-fit", value);
    }

    public static PropertyValue<Float[]> iconTextFitPadding(Float[] value) {
        return new LayoutPropertyValue<>("icon-text-fit-padding", value);
    }

    public static PropertyValue<String> lineCap(String value) {
        return new LayoutPropertyValue<>("line-cap", value);
    }

    public static PropertyValue<String> lineJoin(String value) {
        return new LayoutPropertyValue<>("line-join", value);
    }

    public static PropertyValue<Boolean> textAllowOverlap(Boolean value) {
        return new LayoutPropertyValue<>("text-allow-overlap", value);
    }

    public static PropertyValue<String> textAnchor(String value) {
        return new LayoutPropertyValue<>("text-anchor", value);
    }

    public static PropertyValue<String> textField(String value) {
        return new LayoutPropertyValue<>("text-field", value);
    }

    public static PropertyValue<Expression> textField(Expression value) {
        return new LayoutPropertyValue<>("text-field", value);
    }

    public static PropertyValue<String[]> textFont(String[] value) {
        return new LayoutPropertyValue<>("text-font", value);
    }

    public static PropertyValue<Float> textLetterSpacing(Float value) {
        return new LayoutPropertyValue<>("text-letter-spacing", value);
    }

    public static PropertyValue<Float> textMaxWidth(Float value) {
        return new LayoutPropertyValue<>("text-max-width", value);
    }

    public static PropertyValue<Float[]> textOffset(Float[] value) {
        return new LayoutPropertyValue<>("text-offset", value);
    }

    public static PropertyValue<Boolean> textOptional(Boolean value) {
        return new LayoutPropertyValue<>("text-optional", value);
    }

    public static PropertyValue<Float> textSize(Float value) {
        return new LayoutPropertyValue<>("text-size", value);
    }

    public static PropertyValue<Expression> textSize(Expression value) {
        return new LayoutPropertyValue<>("text-size", value);
    }

    public static PropertyValue<String> visibility(String value) {
        return new LayoutPropertyValue<>("visibility", value);
    }
}
