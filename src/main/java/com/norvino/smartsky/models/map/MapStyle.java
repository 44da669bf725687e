/*
 * Annotation holding integer codes for the dark and light map styles.
 */
package com.norvino.smartsky.models.map;

public @interface MapStyle {
    public static final int DARK = 0;
    public static final int LIGHT = 1;
}
