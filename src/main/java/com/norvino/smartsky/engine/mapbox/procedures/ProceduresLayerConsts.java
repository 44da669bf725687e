/*
 * Holds the string ids of the map sources and layers that draw procedure waypoints, their labels,
 * and transitions with an outline; the class is package-private, so only code in this package can
 * read them.
 */
package com.norvino.smartsky.engine.mapbox.procedures;

final class ProceduresLayerConsts {

    final static String PROCEDURE_WAYPOINT_SOURCE = "procedure_waypoint_source";
    final static String PROCEDURE_WAYPOINT_LAYER = "procedure_waypoint_layer";
    final static String PROCEDURE_WAYPOINT_LABEL_LAYER = "procedure_waypoint_label_layer";
    final static String PROCEDURE_TRANSITION_SOURCE = "procedure_transition_source";
    final static String PROCEDURE_TRANSITION_LAYER = "procedure_transition_layer";
    final static String PROCEDURE_TRANSITION_OUTLINE_LAYER = "procedure_transition_outline_layer";
}
