/*
 * Location built from coordinates alone. Magnetic declination is computed from those coordinates
 * by GeoUtils and converted to Double unless a value is passed explicitly.
 */
package com.norvino.smartsky.models

import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.navdata.aeronautical.Location
import com.norvino.smartsky.utils.GeoUtils

class SimpleLocation(override val coordinates: Coordinates,
                     val magneticDeclination: Double = GeoUtils.getMagneticDeclination(coordinates).toDouble()) : Location
