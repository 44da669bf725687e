/*
 * Selects whether MapboxPropertyGenerator wraps a style property as a paint value or a layout
 * value.
 */
package com.norvino.smartsky.engine.mapbox.navdata;

enum PropertyType {
    PAINT,
    LAYOUT
}
