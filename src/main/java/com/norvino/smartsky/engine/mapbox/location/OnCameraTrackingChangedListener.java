package com.norvino.smartsky.engine.mapbox.location;

/**
 * Callback to various camera tracking changes.
 */
public interface OnCameraTrackingChangedListener {

  /**
   * Fired when the camera tracking mode changes.
   *
   * @param currentMode The new camera tracking mode
   */
  void onCameraTrackingChanged(int currentMode);

  /**
   * Fired whenever the camera tracking is dismissed.
   */
  void onCameraTrackingDismissed();
}
