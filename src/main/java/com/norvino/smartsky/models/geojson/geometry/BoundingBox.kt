/*
 * Holds a latitude/longitude rectangle given by its lower-left and upper-right corners, and lets
 * it pass between Android components as a Parcelable. CREATOR rebuilds instances through the
 * Parcel constructor, which reads the four values in the order writeToParcel writes them.
 */
package com.norvino.smartsky.models.geojson.geometry

import android.os.Parcel
import android.os.Parcelable

data class BoundingBox(val lowerLeftLatitude: Double, val lowerLeftLongitude: Double,
                       val upperRightLatitude: Double, val upperRightLongitude: Double) : Parcelable {

    /**
     * The read order must match writeToParcel exactly; a null or non-Double value would make the
     * cast throw.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Double::class.java.classLoader) as Double,
            parcel.readValue(Double::class.java.classLoader) as Double,
            parcel.readValue(Double::class.java.classLoader) as Double,
            parcel.readValue(Double::class.java.classLoader) as Double)

    fun crossAntimeridian(): Boolean {
        // For example, a lower-left longitude of 170 and an upper-right longitude of -170 give
        // true.
        return lowerLeftLongitude > upperRightLongitude
    }

    companion object CREATOR : Parcelable.Creator<BoundingBox> {
        override fun createFromParcel(parcel: Parcel): BoundingBox {
            return BoundingBox(parcel)
        }

        override fun newArray(size: Int): Array<BoundingBox?> {
            return arrayOfNulls(size);
        }
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(lowerLeftLatitude);
        parcel.writeValue(lowerLeftLongitude);
        parcel.writeValue(upperRightLatitude);
        parcel.writeValue(upperRightLongitude);
    }

    override fun describeContents(): Int {
        return 0;
    }

}
