package com.norvino.smartsky.models.navdata.aeronautical

import com.norvino.smartsky.models.navdata.aeronautical.properties.AirspaceVolume
import com.norvino.smartsky.models.navdata.aeronautical.properties.Length

/**
 * Airway segment is a public container class for the shorthand airway representation
 * of an air navigation route segment between two airway points.
 */
class AirwaySegment(
  /**
   * Unique identifier.
   */
  val uuid: String,
  
  /**
   * Designator of the airway.
   */
  val designator: String,
  
  /**
   * Unique identifier of the segment start waypoint.
   */
  val start: String,
  
  /**
   * Unique identifier of the segment end waypoint.
   */
  val end: String,
  
  /**
   * Magnetic track of the segment.
   */
  val magneticTrack: Double?,
  
  /**
   * True track of the segment.
   */
  val trueTrack: Double?,
  
  /**
   * Reverse magnetic track of the segment.
   */
  val reverseMagneticTrack: Double?,
  
  /**
   * Reverse true track of the segment.
   */
  val reverseTrueTrack: Double?,
  
  /**
   * Length of the segment.
   */
  val length: Length?,
  
  /**
   * Airway airspace width left of the center of the airway.
   */
  val widthLeft: Length?,
  
  /**
   * Airway airspace width right of the center of the airway.
   */
  val widthRight: Length?,
  
  /**
   * Altitude definition of the airway segment.
   */
  val airspaceVolume: AirspaceVolume?,
  
  /**
   * GeoJSON of the segment geometry.
   */
  val geometryGeoJson: String
) {
  /**
   * True when the airway segment is two directional.
   */
  val isTwoWay: Boolean get() = magneticTrack != null && reverseMagneticTrack != null
}
