package com.norvino.smartsky.engine.mapbox.location;

/**
 * Callback to locationLayer long click events.
 */
public interface OnLocationLayerLongClickListener {
  /**
   * Fired when a location layer is long clicked.
   */
  void onLocationLayerLongClick();
}
