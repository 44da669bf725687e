package com.norvino.smartsky.models.navdata.aeronautical

import android.os.Parcel
import android.os.Parcelable
import com.norvino.smartsky.models.geojson.geometry.Geometry
import com.norvino.smartsky.models.navdata.aeronautical.properties.Composition
import com.norvino.smartsky.models.navdata.aeronautical.properties.Length

/**
 * Runway is a public container class for the properties of an aircraft take-off and landing area at an Airport.
 */
data class Runway(
  /**
   * Unique identifier for the runway.
   */
  val uuid: String,
  
  /**
   * Unique identifier for the Airport where the runway is located.
   */
  val airportUuid: String,
  
  /**
   * Designator of the runway.
   */
  val designator: String,
  
  /**
   * Composition of the surface material of the runway.
   */
  val composition: Composition?,
  
  /**
   * Length of the run-way.
   */
  val length: Length,
  
  /**
   * Width of the run-way.
   */
  val width: Length,
  
  /**
   * Runway bearing.
   */
  val bearing: Double,
  
  /**
   * Shape of the runway area.
   */
  val geometry: Geometry
): Parcelable {
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()?.let { Composition.valueOf(it) },
    parcel.readParcelable(Length::class.java.classLoader)!!,
    parcel.readParcelable(Length::class.java.classLoader)!!,
    parcel.readDouble(),
    parcel.readParcelable(Geometry::class.java.classLoader)!!,
  )
  
  /**
   * Write order must match the read order in the Parcel constructor field for field.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(uuid)
    parcel.writeString(airportUuid)
    parcel.writeString(designator)
    // The name is read back with Composition.valueOf, so it must still match a Composition
    // constant when the parcel is read; null stays null.
    parcel.writeString(composition?.name)
    // length, width and geometry are never null here, which the non-null assertions in the reading
    // constructor rely on.
    parcel.writeParcelable(length, flags)
    parcel.writeParcelable(width, flags)
    parcel.writeDouble(bearing)
    parcel.writeParcelable(geometry, flags)
  }
  
  override fun describeContents(): Int {
    return 0
  }
  
  companion object CREATOR : Parcelable.Creator<Runway> {
    override fun createFromParcel(parcel: Parcel): Runway {
      return Runway(parcel)
    }
    
    override fun newArray(size: Int): Array<Runway?> {
      return arrayOfNulls(size)
    }
  }
  
}
