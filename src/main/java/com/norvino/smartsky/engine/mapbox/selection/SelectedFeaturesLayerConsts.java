/*
 * String ids, each equal to its own constant name, for the selected marker, label, airspace fill
 * and border, airway and outline layers and their sources. Only SELECTED_MARKER_LAYER is public;
 * the others are package-private.
 */
package com.norvino.smartsky.engine.mapbox.selection;

public final class SelectedFeaturesLayerConsts {

  public static final String SELECTED_MARKER_LAYER = "SELECTED_MARKER_LAYER";
  static final String SELECTED_MARKER_LABEL_LAYER = "SELECTED_MARKER_LABEL_LAYER";
  static final String SELECTED_AIRSPACE_FILL_LAYER = "SELECTED_AIRSPACE_FILL_LAYER";
  static final String SELECTED_AIRSPACE_BORDER_LAYER = "SELECTED_AIRSPACE_BORDER_LAYER";
  static final String SELECTED_AIRWAY_LAYER = "SELECTED_AIRWAY_LAYER";

  static final String DISPLAYED_FEATURES_SOURCE = "DISPLAYED_FEATURES_SOURCE";

  static final String OUTLINE_SOURCE = "OUTLINE_SOURCE";
  static final String OUTLINE_LAYER = "OUTLINE_LAYER";
}
