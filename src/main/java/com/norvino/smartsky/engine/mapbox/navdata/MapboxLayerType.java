/*
 * Layer kinds that MapboxLayerProvider can build: symbol, line and fill.
 */
package com.norvino.smartsky.engine.mapbox.navdata;

public enum MapboxLayerType {
    SYMBOL,
    LINE,
    FILL
}
