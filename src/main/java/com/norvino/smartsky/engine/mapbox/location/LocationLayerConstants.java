/*
 * Collects the fixed values the location layer code shares: animation durations and the compass
 * update rate as numbers, plus string IDs for icons, GeoJSON feature properties, sources, layers
 * and track tick types. The class is final and its constructor is private, so it is used only
 * through its static fields.
 */
package com.norvino.smartsky.engine.mapbox.location;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * LocationLayerPlugin constants
 */
public final class LocationLayerConstants {

  /**
   * Location Layer animation duration
   */
  public static final long ACCURACY_RADIUS_ANIMATION_DURATION = 250L;
  public static final long DEFAULT_TRACKING_ZOOM_ANIMATION_DURATION = 750L;
  public static final long DEFAULT_TRACKING_TILT_ANIMATION_DURATION = 1250L;
  /**
   * At 2000 this is the largest duration here; 250, 750, 1250 and 400 all fall below it.
   */
  public static final long MAX_ANIMATION_DURATION_MS = 2000L;
  public static final long TRANSITION_ANIMATION_DURATION_MS = 400L;

  /**
   * Compass camera position update rate
   */
  public static final int COMPASS_UPDATE_RATE_MS = 500;

  /**
   * Location Layer icon IDs
   */
  static final String LOCATION_ICON = "location_icon";
  /**
   * These icon IDs have package access, unlike the public constants around them, so only classes
   * in this package can read them.
   */
  static final String LOCATION_STALE_ICON = "location_stale_icon";
  static final String ARROW_ICON = "arrow_icon";
  static final String TICK_ICON = "tick_icon";
  static final String PULSE_ICON = "pulse_icon";

  /**
   * Foreground Layer GeoJSON properties
   */
  public static final String PROPERTY_GPS_BEARING = "property_gps_bearing";
  public static final String PROPERTY_TICK_TYPE = "property_tick_type";
  public static final String PROPERTY_PULSE_OPACITY = "property_pulse_opacity";
  /**
   * Unlike the other property keys, this value does not follow its name's property_ pattern, so
   * any code reading the property must use this exact string.
   */
  public static final String PROPERTY_PULSE_RADIUS = "mapbox-property-accuracy-radius";
  public static final String PROPERTY_LOCATION_STALE = "property_location_stale";

  /**
   * Foreground Layer GeoJSON source IDs
   */
  public static final String LOCATION_SOURCE = "location_source";
  public static final String TRACK_VECTOR_SOURCE = "track_vector_source";
  public static final String TRACK_VECTOR_TICKS_SOURCE = "track_vector_tick_source";

  /**
   * Location Layer IDs
   */
  public static final String PULSE_LAYER = "pulse_layer";
  public static final String LOCATION_LAYER = "location_layer";
  public static final String TRACK_VECTOR_LAYER = "track_vector_layer";
  public static final String TRACK_VECTOR_OUTLINE_LAYER = "track_vector_outline_layer";
  public static final String TRACK_VECTOR_TICK_LAYER = "track_vector_tick_layer";

  /**
   * Track Vector Tick types
   */
  public static final String TICK_TYPE_ARROW = "tick_type_arrow";
  public static final String TICK_TYPE_DEFAULT = "tick_type_default";

  /**
   * With SOURCE retention and an empty body, this annotation is dropped at compile time and checks
   * nothing at runtime.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface TracckVectorTickType {
  }

  private LocationLayerConstants() {
    // Private constructor to hide public constructor
  }
}
