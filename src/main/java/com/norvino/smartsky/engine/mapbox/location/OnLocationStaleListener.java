package com.norvino.smartsky.engine.mapbox.location;

/**
 * Callback to location stale state events.
 */
public interface OnLocationStaleListener {

  /**
   * Fired whenever the stale state of the location changes.
   *
   * @param stale which state to change the location dot to.
   */
  void onStaleStateChange(boolean stale);
}
