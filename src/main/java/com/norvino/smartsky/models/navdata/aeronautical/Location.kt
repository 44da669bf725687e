package com.norvino.smartsky.models.navdata.aeronautical

import com.norvino.smartsky.models.geojson.geometry.Coordinates

/**
 * Location is an aeronautical point with geographic coordinates.
 */
interface Location {
  /**
   * Geographic coordinates.
   */
  val coordinates: Coordinates
}
