package com.norvino.smartsky.models.navdata.aeronautical

import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.navdata.aeronautical.properties.Altitude
import com.norvino.smartsky.models.navdata.aeronautical.properties.NavaidType

/**
 * Navaid represents a navigational radio beacon.
 */
data class Navaid(
  /**
   * Unique identifier for the Navaid.
   */
  val uuid: String,
  
  /**
   * Navaid name.
   */
  val name: String?,

  /**
   * Navaid designator.
   */
  val designator: String?,
  
  /**
   * Navigational radio beacon type.
   */
  val type: NavaidType,
  
  /**
   * Navigation beacon channel.
   */
  val channel: String?,
  
  /**
   * Navigation beacon operating frequency.
   */
  val frequencyValue: Double?,
  
  val frequencyUnit: String?,
  
  /**
   * Navigation beacon elevation.
   */
  val elevation: Altitude?,
  
  val coordinates: Coordinates
)
