package com.norvino.smartsky.models.geojson.geometry

import android.os.Parcel
import android.os.Parcelable

/**
 * A GeoJSON geometry as GeometryTypeAdapter reads it: the type string, every position flattened
 * into one list, and the box around them. The fields are plain Java fields, filled in by the
 * adapter.
 */
class Geometry() : Parcelable {
    @JvmField
    var type: String? = null

    @JvmField
    var geoBox: GeoBox? = null

    @JvmField
    var coordinates: List<Coordinates> = emptyList()

    /**
     * Reads in the order writeToParcel writes: type, box, then the count and each position.
     */
    constructor(parcel: Parcel) : this() {
        type = parcel.readString()
        geoBox = parcel.readParcelable(GeoBox::class.java.classLoader)
        val size = parcel.readInt()
        coordinates = (0 until size).map {
            parcel.readParcelable<Coordinates>(Coordinates::class.java.classLoader)!!
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeParcelable(geoBox, flags)
        parcel.writeInt(coordinates.size)
        coordinates.forEach { parcel.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Geometry> {
        override fun createFromParcel(parcel: Parcel): Geometry {
            return Geometry(parcel)
        }

        override fun newArray(size: Int): Array<Geometry?> {
            return arrayOfNulls(size)
        }
    }
}
