/*
 * Holds the string ids that link map sources, layers and images. A layer names its source by id
 * and its pattern by image id, so each id must match exactly where it is added and where it is
 * used.
 */
package com.norvino.smartsky.engine.mapbox.route

object RouteLayerConsts {

    const val RUNWAY_CENTERLINE_SOURCE = "runway_centerline_source"
    const val RUNWAY_CENTERLINE_LAYER = "runway_centerline_layer"
    const val RUNWAY_LABEL_SOURCE = "runway_label_source"
    const val RUNWAY_LABEL_LAYER = "runway_label_layer"

    const val EXTENDED_CENTERLINE_SOURCE = "extended_centerline_source"
    const val EXTENDED_CENTERLINE_LAYER = "extended_centerline_layer"
    const val EXTENDED_CENTERLINE_OUTLINE_LAYER = "extended_centerline_outline_layer"

    const val WAYPOINT_SOURCE = "WAYPOINT_SOURCE"
    const val WAYPOINT_MARKER_LAYER = "WAYPOINT_MARKER_LAYER"
    const val WAYPOINT_LABEL_LAYER = "WAYPOINT_LABEL_LAYER"
    const val ROUTE_LEG_SOURCE = "ROUTE_LEG_SOURCE"
    const val ROUTE_LEG_LAYER = "ROUTE_LEG_LAYER"
    const val ROUTE_LEG_OUTLINE_LAYER = "ROUTE_LEG_OUTLINE_LAYER"
    const val DRAG_MARKER_SOURCE = "DRAG_MARKER_SOURCE"
    const val DRAG_MARKER_LAYER = "DRAG_MARKER_LAYER"
    const val DRAG_MARKER_IMAGE = "drag_marker"
    const val DRAGGED_LEG_SOURCE = "DRAGGED_LEG_SOURCE"
    const val DRAGGED_LEG_LAYER = "DRAGGED_LEG_LAYER"
    const val DRAGGED_LEG_OUTLINE_LAYER = "DRAGGED_LEG_OUTLINE_LAYER"
    /**
     * DirectToLineRenderer creates this source, and its OUTLINE_BLUR_LAYER and DASHED_LINE_LAYER
     * both read from it.
     */
    const val DIRECT_TO_SOURCE = "direct_to_source"
    const val OUTLINE_BLUR_LAYER = "outline_blur_layer"
    /**
     * Passed to addImage and to linePattern, so the image is found only while both use this same
     * string.
     */
    const val DIRECT_TO_LINE_PATTERN = "direct_to_line_pattern"
    const val DASHED_LINE_LAYER = "dashed_line_layer"
}
