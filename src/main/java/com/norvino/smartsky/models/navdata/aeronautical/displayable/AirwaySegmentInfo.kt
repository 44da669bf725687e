/*
 * Models one airway segment between two points as a parcelable map feature. The display name
 * combines the designator with the route names of both end points. The arrow between them depends
 * on whether both magnetic tracks are known. The map drawable is a blue line built from the geom
 * string. The parcel constructor reads fields in exactly the order writeToParcel writes them, so
 * the two must change together.
 */
package com.norvino.smartsky.models.navdata.aeronautical.displayable

import android.os.Parcel
import android.os.Parcelable

import com.norvino.smartsky.models.navdata.aeronautical.displayable.drawable.LinearDrawable
import com.norvino.smartsky.models.navdata.aeronautical.displayable.drawable.MapDrawable
import com.norvino.smartsky.models.navdata.aeronautical.properties.AirspaceVolume

class AirwaySegmentInfo(
        val uuid: String,
        val designator: String,
        val start: PointInfo,
        val end: PointInfo,
        val magneticTrack: Double?,
        val reverseMagneticTrack: Double?,
        val airspaceVolume: AirspaceVolume?,
        val geom: String
) : FeatureInfo {

    /**
     * Leaves reverseMagneticTrack null, so a segment built this way is never two-way.
     */
    constructor(
            uuid: String,
            designator: String,
            start: PointInfo,
            end: PointInfo,
            magneticTrack: Double?,
            airspaceVolume: AirspaceVolume?,
            geom: String
    ) : this(uuid, designator, start, end, magneticTrack, null, airspaceVolume, geom)

    /**
     * Leaves both tracks null, which also makes the segment one-way.
     */
    constructor(
            uuid: String,
            designator: String,
            start: PointInfo,
            end: PointInfo,
            airspaceVolume: AirspaceVolume?,
            geom: String
    ) : this(uuid, designator, start, end, null, null, airspaceVolume, geom)

    override val dbRecord: DbRecord
        get() = DbRecord(uuid, DataBaseTable.AIRWAY_SEGMENT)

    override val iconPath = "ic_airway_segment"

    /**
     * For example, designator A1 with end points named P1 and P2 and both tracks set gives "A1 (P1
     * ↔ P2)". With either track missing it gives "A1 (P1 → P2)".
     */
    override val displayName: String
        get() = "$designator (${start.routeDisplayName} ${if (isTwoWay) "↔" else "→"} ${end.routeDisplayName})"

    override val mapDrawable: MapDrawable
        get() = LinearDrawable(geom, "#2196f3", 6f, 0.5f)

    /**
     * True only when both directions have a track, so a single known track still counts as
     * one-way.
     */
    val isTwoWay get() = magneticTrack != null && reverseMagneticTrack != null

    /**
     * A missing uuid, designator, point or geom fails the non-null assertions with a
     * NullPointerException. A track value that is not a Double becomes null through the safe cast.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable(PointInfo::class.java.classLoader)!!,
            parcel.readParcelable(PointInfo::class.java.classLoader)!!,
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readParcelable(AirspaceVolume::class.java.classLoader),
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(designator)
        parcel.writeParcelable(start, flags)
        parcel.writeParcelable(end, flags)
        parcel.writeValue(magneticTrack)
        parcel.writeValue(reverseMagneticTrack)
        // A null airspaceVolume is written as a null marker, and readParcelable returns null for
        // it on the way back.
        parcel.writeParcelable(airspaceVolume, flags)
        parcel.writeString(geom)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AirwaySegmentInfo> {
        override fun createFromParcel(parcel: Parcel): AirwaySegmentInfo {
            return AirwaySegmentInfo(parcel)
        }

        override fun newArray(size: Int): Array<AirwaySegmentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
