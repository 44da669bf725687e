package com.norvino.smartsky.engine.mapbox.location;

/**
 * Callback invoked when a camera move has to be invalidated.
 */
public interface OnCameraMoveInvalidateListener {

  /**
   * It takes no arguments, so listeners learn only that a move was invalidated.
   */
  void onInvalidateCameraMove();
}
