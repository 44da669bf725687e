/*
 * Describes a point with a name, designator and free-form type string, plus coordinates and
 * optional transition segments. It can be shown on the map and in routes, and passed through
 * Android parcels. The icon path is chosen from the type text without regard to case. Both display
 * names prefer the designator over the name. writeToParcel and the parcel constructor must keep
 * the same field order.
 */
package com.norvino.smartsky.models.navdata.aeronautical.displayable

import android.os.Parcel
import android.os.Parcelable
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.navdata.aeronautical.Location
import com.norvino.smartsky.models.navdata.aeronautical.properties.NavaidType
import com.norvino.smartsky.models.navdata.aeronautical.properties.ReportingType
import com.norvino.smartsky.models.procedures.TrajectorySegment

class ProcedurePointInfo : PointInfo, Location, Parcelable {

    override val coordinates: Coordinates

    /**
     * At least one of name or designator must be non-null, otherwise displayName and
     * routeDisplayName throw.
     */
    val name: String?

    val designator: String?

    val type: String?

    var transition: List<TrajectorySegment>? = null

    /**
     * Every instance reports no database record and an empty link.
     */
    override val dbRecord: DbRecord?
        get() = null

    override val linkToDb: String
        get() = ""

    /**
     * Computed on each access; type is read-only, so the result is always the same.
     */
    override val iconPath: String get() = run {
        val iconName: String
        // The when expression yields the path itself; iconName only feeds the two string
        // templates.
        when {
            // Missing or empty type, and facilityMakeup in any case, fall back to the generic
            // icon.
            type.isNullOrEmpty() -> "geo"
            type.equals("facilityMakeup", true) -> "geo"

            // TERMINAL and ICAO types share one icon, "tpt_compulsory", built from the enum
            // constant's lowercased name.
            type.equals("TERMINAL", true)
                    || type.equals("ICAO", true) -> {
                iconName = ReportingType.COMPULSORY.name.lowercase()
                "tpt_${iconName}"
            }

            else -> {
                // Here type is already known to be non-null. For example, "vor_dme" uppercases to
                // "VOR_DME", matches NavaidType.VOR_DME, and gives "nav_vor_dme".
                when (type.uppercase()) {
                    NavaidType.DME.name,
                    NavaidType.NDB.name,
                    NavaidType.VOR.name,
                    NavaidType.VOR_DME.name,
                    NavaidType.VORTAC.name,
                    NavaidType.TACAN.name -> {
                        // Lowercases the original text, so "Vortac" becomes "nav_vortac".
                        iconName = type.lowercase()
                        "nav_${iconName}"
                    }

                    else -> {
                        "geo"
                    }
                }
            }
        }
    }

    /**
     * Only null falls through to the name; an empty designator is returned as is.
     */
    override val displayName: String
        get() = designator ?: name!!

    override val routeDisplayName: String
        get() = designator ?: name!!

    constructor(
        name: String? = null,
        designator: String? = null,
        type: String? = null,
        coordinates: Coordinates,
        transition: List<TrajectorySegment>? = null
    ) {
        this.name = name
        this.designator = designator
        this.type = type
        this.coordinates = coordinates
        this.transition = transition
    }
    /**
     * Reads the fields in the order writeToParcel writes them; missing coordinates make the !!
     * throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Coordinates::class.java.classLoader)!!,
        parcel.createTypedArrayList(TrajectorySegment.CREATOR),

        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(designator)
        parcel.writeString(type)
        parcel.writeParcelable(coordinates, flags)
        parcel.writeTypedList(transition)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this static CREATOR to rebuild instances from parcels.
     */
    companion object CREATOR : Parcelable.Creator<ProcedurePointInfo> {
        override fun createFromParcel(parcel: Parcel): ProcedurePointInfo {
            return ProcedurePointInfo(parcel)
        }

        override fun newArray(size: Int): Array<ProcedurePointInfo?> {
            return arrayOfNulls(size)
        }
    }


}
