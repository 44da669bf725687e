/*
 * Holds the same airport fields as AirportHeliport in a flatter form. The radio data is kept as
 * one nullable string instead of a list, and runways are left out.
 */
package com.norvino.smartsky.models.navdata.aeronautical

import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.navdata.aeronautical.properties.AirportHeliportType
import com.norvino.smartsky.models.navdata.aeronautical.properties.Altitude
import com.norvino.smartsky.models.navdata.aeronautical.properties.ControlType

class AirportHeliportRoomEntity(
    val uuid: String,
    val name: String,
    val icaoCode: String?,
    val type: AirportHeliportType?,
    val controlType: ControlType?,
    val radio: String?,
    val elevation: Altitude?,
    val magneticVariation: Double?,
    val isClosed: Boolean,
    val coordinates: Coordinates
)
