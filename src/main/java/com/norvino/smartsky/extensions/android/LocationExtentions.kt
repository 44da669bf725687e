/*
 * Converts an Android location fix to the app's latitude and longitude coordinate type.
 */
package com.norvino.smartsky.extensions.android

import android.location.Location
import com.norvino.smartsky.models.geojson.geometry.Coordinates

fun Location.toCoordinates() = Coordinates(latitude, longitude)
