/*
 * Holds one regulatory airspace's properties and lets Android pass it between components as a
 * Parcel. writeToParcel flattens the fields in a fixed order, and the Parcel constructor reads
 * them back in that same order. Enums travel as their constant names, lists as typed lists, and
 * the volume as a nested Parcelable. The CREATOR companion is the entry point that rebuilds an
 * instance.
 */
package com.norvino.smartsky.models.navdata.aeronautical

import android.os.Parcel
import android.os.Parcelable
import com.norvino.smartsky.models.navdata.aeronautical.properties.AirspaceActivationStatus
import com.norvino.smartsky.models.navdata.aeronautical.properties.AirspaceType
import com.norvino.smartsky.models.navdata.aeronautical.properties.AirspaceVolume
import com.norvino.smartsky.models.navdata.aeronautical.properties.ControlType
import com.norvino.smartsky.models.navdata.aeronautical.properties.OrganisationAuthority
import com.norvino.smartsky.models.navdata.aeronautical.properties.Radio
import com.norvino.smartsky.models.navdata.aeronautical.properties.ServiceInformationType
import com.norvino.smartsky.models.navdata.aeronautical.properties.Timesheet

/**
 * Airspace is a public container class for the properties of a regulatory airspace.
 */
class Airspace(
  /**
   * Name of the airspace.
   */
  val name: String?,
  
  /**
   * Optional designator.
   */
  val designator: String?,
  
  /**
   * Type of the airspace.
   */
  val type: AirspaceType?,
  
  /**
   * Activation status.
   */
  val status: AirspaceActivationStatus?,
  
  /**
   * Control type or classifier.
   */
  val controlType: ControlType?,
  
  /**
   * Service information.
   */
  val service: ServiceInformationType?,
  
  /**
   * Activation timesheet or timesheets.
   */
  val timesheet: List<Timesheet>,
  
  /**
   * Radios.
   */
  val radio: List<Radio>,
  
  /**
   * Organisations and authorities associated with the airspace.
   */
  val organisations: List<OrganisationAuthority>,
  
  /**
   * Altitude definition of the airspace.
   */
  val airspaceVolume: AirspaceVolume?,
  
  /**
   * Airspace geometry as string.
   */
  val geometry: String
): Parcelable {
  // Unknown or missing enum names are read as null
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString(),
    parcel.readString()?.let { try { enumValueOf<AirspaceType>(it) } catch (e: Exception) { null } },
    parcel.readString()?.let { try { enumValueOf<AirspaceActivationStatus>(it) } catch (e: Exception) { null } },
    parcel.readString()?.let { try { enumValueOf<ControlType>(it) } catch (e: Exception) { null } },
    parcel.readString()?.let { try { enumValueOf<ServiceInformationType>(it) } catch (e: Exception) { null } },
    parcel.createTypedArrayList(Timesheet.CREATOR)!!,
    parcel.createTypedArrayList(Radio.CREATOR)!!,
    parcel.createTypedArrayList(OrganisationAuthority.CREATOR)!!,
    parcel.readParcelable(AirspaceVolume::class.java.classLoader),
    parcel.readString()!!
  ) {
  }
  
  /**
   * The write order must match the Parcel constructor's read order exactly, because a Parcel has
   * no field names. Reordering or adding a field on only one side shifts every later read.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    parcel.writeString(designator)
    // A null enum is written as a null string. When read back, null or a name matching no constant
    // becomes null rather than throwing.
    parcel.writeString(type?.name)
    parcel.writeString(status?.name)
    parcel.writeString(controlType?.name)
    parcel.writeString(service?.name)
    // Each list is written as a count followed by its elements. The constructor rebuilds it with
    // createTypedArrayList and the element type's CREATOR, then asserts the result is non-null.
    parcel.writeTypedList(timesheet)
    parcel.writeTypedList(radio)
    parcel.writeTypedList(organisations)
    // A null volume is allowed here. The reader uses AirspaceVolume's class loader to restore it.
    parcel.writeParcelable(airspaceVolume, flags)
    // geometry is last on both sides, and the reader asserts it is non-null.
    parcel.writeString(geometry)
  }
  
  /**
   * Returns 0, so no special contents such as file descriptors are flagged.
   */
  override fun describeContents(): Int {
    return 0
  }
  
  /**
   * Android looks up this CREATOR to rebuild Airspace instances from a Parcel.
   */
  companion object CREATOR : Parcelable.Creator<Airspace> {
    override fun createFromParcel(parcel: Parcel): Airspace {
      return Airspace(parcel)
    }
    
    /**
     * Returns an array of the requested size filled with nulls, which the caller fills in.
     */
    override fun newArray(size: Int): Array<Airspace?> {
      return arrayOfNulls(size)
    }
  }
  
}
