package com.norvino.smartsky.models.navdata.aeronautical.displayable

import android.os.Parcel
import android.os.Parcelable
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.navdata.aeronautical.Runway
import com.norvino.smartsky.models.navdata.aeronautical.properties.AirportHeliportType
import com.norvino.smartsky.models.navdata.aeronautical.properties.ControlType
import java.util.Locale

/**
 * Class: AirportHeliportInfo
 *
 * Represents a displayable airport or heliport information, implementing PointInfo interface and Parcelable for Android compatibility.
 *
 * @property coordinates The geographic coordinates of the airport or heliport.
 * @property type The type of the facility, either AIRPORT or HELIPORT.
 * @property controlType The control type, applicable only to airports.
 * @property uuid The unique identifier for the airport or heliport.
 * @property designator The designator of the airport or heliport (e.g., EGLL for Heathrow).
 * @property name The name of the airport or heliport.
 * @property isClosed Indicates whether the airport or heliport is currently closed.
 * @property runways A list of runways associated with the airport.
 * @property dbRecord The database record reference for the airport or heliport.
 */
class AirportHeliportInfo(
    val uuid: String,
    val type: AirportHeliportType? = null,
    val controlType: ControlType? = null,
    val designator: String? = null,
    val name: String,
    val isClosed: Boolean = false,
    val runways: List<Runway> = emptyList(),
    override val coordinates: Coordinates
) : PointInfo {

    /**
     * Provides the identifier used to link database records.
     * - Returns `designator` if not null; otherwise, returns `name`.
     *
     * @return A string that serves as the link identifier.
     */
    override val linkToDb: String
        get() = if (designator != null) designator else name

    /**
     * Represents a reference to a database record for an airport or heliport.
     * - Indicates the table associated with airports or heliports in the database.
     *
     * @return The DbRecord object containing the UUID and the table reference.
     */
    override val dbRecord: DbRecord?
        get() = DbRecord(uuid, DataBaseTable.AIRPORT_HELIPORT)

    /**
     * Determines the icon path based on the state of the airport or heliport.
     * - If the airport is closed, returns a particular icon path for closed airports.
     * - If open, generates an icon path based on the type of airport and control type.
     *
     * @return A string representing the path to the appropriate icon.
     */
    override val iconPath: String
        get() {
            // Closed wins over everything else. A closed heliport also gets "closed", and type and
            // control type are ignored.
            if (isClosed) return "closed"
            val iconName = type?.let {
                // Control type is appended only for AIRPORT. Any other type yields its bare name
                // even when controlType is set. For example, AIRPORT with a control type named X
                // gives "airport_x".
                if (controlType != null && it == AirportHeliportType.AIRPORT) {
                    "${it.name}_${controlType.name}"
                } else {
                    it.name
                }
            }
            // A null type gives an empty path rather than null, so this property is always a
            // String.
            return iconName?.lowercase(Locale.ROOT) ?: ""
        }

    /**
     * Generates a human-readable display name for the airport or heliport.
     * - Combines `name` with `designator` in parentheses, if a designator exists.
     *
     * @return A string containing the display name.
     */
    override val displayName: String
        get() = buildString {
            append(name)
            if (designator != null) {
                // Example: name "Heathrow" and designator "EGLL" give "Heathrow (EGLL)". Without a
                // designator the result is just "Heathrow".
                append(' ').append('(').append(designator).append(')')
            }
        }

    /**
     * Provides a shorter version of the name for use in route displays.
     * - Returns `designator` if not null; otherwise, returns `name`.
     *
     * @return A string suitable for display in route-related contexts.
     */
    override val routeDisplayName: String
        get() = if (designator != null) designator else name

    // Secondary Constructor: Creates an AirportHeliportInfo from a Parcel.
    // It reads the properties from the Parcel and initializes the class accordingly.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readEnum<AirportHeliportType>(),
        parcel.readEnum<ControlType>(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.createTypedArrayList(Runway.CREATOR)!!,
        parcel.readParcelable(Coordinates::class.java.classLoader)!!
    )

    /**
     * Writes the AirportHeliportInfo object's data to the specified Parcel.
     * - Used to serialize the object for inter-process communication or storage.
     *
     * @param parcel The Parcel to which the data will be written.
     * @param flags Additional flags about how the object should be written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order here must match the Parcel constructor's read order exactly. Parcel values
        // carry no field tags, so reordering either side shifts every later value.
        parcel.writeString(uuid)
        // Enums travel as their constant names. A null or unrecognised name reads back as null via
        // readEnum.
        parcel.writeString(type?.name)
        parcel.writeString(controlType?.name)
        parcel.writeString(designator)
        // The Parcel constructor reads name back with !!, so it relies on name being non-null
        // here.
        parcel.writeString(name)
        parcel.writeByte(if (isClosed) 1 else 0)
        // runways is non-null, so a list is always written. An empty list reads back as empty,
        // which the reader's !! relies on.
        parcel.writeTypedList(runways)
        parcel.writeParcelable(coordinates, flags)
    }

    /**
     * Provides a description of the object's contents.
     * - Returns 0 to indicate no special content.
     *
     * @return An integer describing the object's contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Companion object implementing the Parcelable.Creator interface.
     * Provides methods for creating instances of AirportHeliportInfo from a Parcel
     * or arrays of AirportHeliportInfo objects.
     */
    
    companion object CREATOR : Parcelable.Creator<AirportHeliportInfo> {

        /**
         * Creates an AirportHeliportInfo instance from a Parcel.
         * - Uses the Parcel constructor to initialize the object.
         *
         * @param parcel The Parcel containing serialized data.
         * @return A new AirportHeliportInfo object.
         */
        override fun createFromParcel(parcel: Parcel): AirportHeliportInfo {
            return AirportHeliportInfo(parcel)
        }

        /**
         * Creates an array of AirportHeliportInfo instances.
         * - Returns an array of the specified size, initialized with nulls.
         *
         * @param size The number of elements in the array.
         * @return An array of AirportHeliportInfo objects.
         */
        override fun newArray(size: Int): Array<AirportHeliportInfo?> {
            return arrayOfNulls(size)
        }

        /**
         * Safely reads an Enum value from the Parcel.
         *
         * This method reads a string representation of the enum from the Parcel
         * and tries to convert this string back into an enum constant of type T.
         * If any exception occurs during this process, it returns null.
         *
         * @param T The type of the Enum to be read.
         * @return The enum value of type T if successful, or null if an error occurs.
         */
        private inline fun <reified T : Enum<T>> Parcel.readEnum(): T? {
            // readString is always called, so the read position advances even when conversion
            // fails. A null string (from a null enum) and a name not in T both land in the catch
            // and give null.
            return try { java.lang.Enum.valueOf(T::class.java, this.readString()) } catch (e: Exception) { null }
        }

    }
    
}
