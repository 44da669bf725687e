/*
 * Wraps a designated point as a parcelable point feature. Its display name, route name and
 * database link all return the designator. Its icon name is derived from the reporting type. The
 * dbRecord is built lazily once, on first access, from the uuid. Both enums travel through the
 * parcel as their constant names and are rebuilt by name, in the same field order that
 * writeToParcel uses.
 */
package com.norvino.smartsky.models.navdata.aeronautical.displayable

import android.os.Parcel
import android.os.Parcelable

import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.navdata.aeronautical.properties.DesignatedPointType
import com.norvino.smartsky.models.navdata.aeronautical.properties.ReportingType

class DesignatedPointInfo(
        val uuid: String,
        val type: DesignatedPointType,
        val reportingType: ReportingType,
        val designator: String,
        override val coordinates: Coordinates
) : PointInfo {

    override val dbRecord: DbRecord by lazy {
        DbRecord(uuid, DataBaseTable.DESIGNATED_POINT)
    }

    /**
     * Lowercases the reporting type's constant name, so a constant named ABC gives "tpt_abc".
     */
    override val iconPath: String
        get() = "tpt_${reportingType.name.toLowerCase()}"

    override val displayName: String
        get() = designator

    override val routeDisplayName: String
        get() = designator

    override val linkToDb: String
        get() = designator

    /**
     * A missing or unknown enum name is caught and turned into null. The following assertion then
     * throws, so a bad name fails construction instead of falling back to a default.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString().let { try { enumValueOf<DesignatedPointType>(it!!) } catch (e: Exception) { null } }!!,
            parcel.readString().let { try { enumValueOf<ReportingType>(it!!) } catch (e: Exception) { null } }!!,
            parcel.readString()!!,
            parcel.readParcelable(Coordinates::class.java.classLoader)!!
    )

    /**
     * Enums are written by name so that the constructor can look them up with enumValueOf.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(type.name)
        parcel.writeString(reportingType.name)
        parcel.writeString(designator)
        parcel.writeParcelable(coordinates, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DesignatedPointInfo> {
        override fun createFromParcel(parcel: Parcel): DesignatedPointInfo {
            return DesignatedPointInfo(parcel)
        }

        override fun newArray(size: Int): Array<DesignatedPointInfo?> {
            return arrayOfNulls(size)
        }
    }
}
