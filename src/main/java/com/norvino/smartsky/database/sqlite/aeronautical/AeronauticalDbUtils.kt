/*
 * Builds an SQL WHERE fragment that keeps rows whose latitude and longitude lie inside the box,
 * bounds included: for a box from 50,30 to 51,31, a point at 51,30.5 passes.
 */
package com.norvino.smartsky.database.sqlite.aeronautical

import com.norvino.smartsky.models.geojson.geometry.BoundingBox

object AeronauticalDbUtils {
    fun buildPointCapturePredicate(boundingBox: BoundingBox): String {
        return "${AeronauticalDbHelper.LATITUDE} >= ${boundingBox.lowerLeftLatitude} AND \n            " +
                "${AeronauticalDbHelper.LONGITUDE} >= ${boundingBox.lowerLeftLongitude} AND \n            " +
                "${AeronauticalDbHelper.LATITUDE} <= ${boundingBox.upperRightLatitude} AND \n            " +
                "${AeronauticalDbHelper.LONGITUDE} <= ${boundingBox.upperRightLongitude}"
    }
}
