/*
 * Pairs a raster source id with the tile path it loads.
 */
package com.norvino.smartsky.engine.mapbox.raster

internal data class RasterMapSource(val id: String, val path: String)
