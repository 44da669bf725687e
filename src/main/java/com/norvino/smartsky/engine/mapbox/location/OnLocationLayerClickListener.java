package com.norvino.smartsky.engine.mapbox.location;

import com.norvino.smartsky.models.geojson.geometry.Coordinates;

/**
 * Callback to locationLayer click events.
 */
public interface OnLocationLayerClickListener {
  /**
   * Fired when a location layer is clicked.
   *
   * @param coordinates coordinates clicked
   */
  void onLocationLayerClick(Coordinates coordinates);
}
