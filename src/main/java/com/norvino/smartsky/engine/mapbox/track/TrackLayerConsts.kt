/*
 * Shared string ids for the track sources, layers and marker image; layers find their source and
 * icon by these names, so each pair must match.
 */
package com.norvino.smartsky.engine.mapbox.track

internal const val TRACK_SOURCE = "TRACK_SOURCE"
internal const val TERMINAL_POINT_SOURCE = "TERMINAL_POINT_SOURCE"

internal const val OUTLINE_LAYER = "TRACK_OUTLINE_LAYER"
internal const val TRACK_LAYER = "TRACK_LAYER"
internal const val TERMINAL_POINT_LAYER = "TERMINAL_POINT_LAYER"

internal const val TERMINAL_POINT_MARKER_IMAGE = "TERMINAL_POINT_MARKER_IMAGE"
