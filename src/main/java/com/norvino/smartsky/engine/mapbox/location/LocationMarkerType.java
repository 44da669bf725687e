package com.norvino.smartsky.engine.mapbox.location;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker types that can be shown for the location.
 */
public final class LocationMarkerType {

  /**
   * These are plain int codes, and the Type marker has source retention and no members, so nothing
   * rejects other values.
   */
  public static final int AIRPLANE = 0;
  public static final int HELICOPTER = 1;

  private LocationMarkerType() {
    // Private constructor to hide public constructor
  }

  /**
   * Type that defines the type which to show as the marker
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface Type {
  }
}
