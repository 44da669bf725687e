// Stand-in for com.mapbox.mapboxsdk.style.layers.Property (map renderer style): the style values of the layer properties the app sets.
package com.mapbox.mapboxsdk.style.layers;

public final class Property {

    public static final String VISIBLE = "visible";
    public static final String NONE = "none";

    public static final String ICON_ANCHOR_LEFT = "left";
    public static final String ICON_TEXT_FIT_BOTH = "both";
    public static final String LINE_CAP_ROUND = "round";
    public static final String LINE_JOIN_ROUND = "round";
    public static final String TEXT_ANCHOR_LEFT = "left";
    public static final String TEXT_ANCHOR_TOP = "top";

    private Property() {
    }
}
