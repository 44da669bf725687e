/*
 * Holds airspace data for display and restores it from, or writes it to, an Android Parcel. A
 * related NOTAM, once set, overrides the stored volume and geometry. It can also name the airspace
 * and turn it red or grey on the map through isActive(). The parcel constructor reads fields in
 * the exact order writeToParcel writes them, with relatedNotam last.
 */
package com.norvino.smartsky.models.navdata.aeronautical.displayable

import android.os.Parcel
import android.os.Parcelable
import com.norvino.smartsky.models.geojson.geometry.BoundingBox
import com.norvino.smartsky.models.navdata.aeronautical.displayable.drawable.MapDrawable
import com.norvino.smartsky.models.navdata.aeronautical.displayable.drawable.PolygonDrawable
import com.norvino.smartsky.models.navdata.aeronautical.properties.AirspaceActivationStatus
import com.norvino.smartsky.models.navdata.aeronautical.properties.AirspaceType
import com.norvino.smartsky.models.navdata.aeronautical.properties.AirspaceVolume
import com.norvino.smartsky.models.navdata.aeronautical.properties.ServiceInformationType
import com.norvino.smartsky.models.notam.AirspaceNotam

/**
 * Displayable airspace information, optionally backed by a related NOTAM.
 */
class AirspaceInfo @JvmOverloads constructor(
    val uuid: String? = null,

    val designator: String? = null,

    val name: String? = null,

    val type: AirspaceType? = null,

    val status: AirspaceActivationStatus? = null,

    val service: ServiceInformationType? = null,

    val bBox: BoundingBox? = null,

    airspaceVolume: AirspaceVolume? = null,

    geometryGeoJson: String

): FeatureInfo {

    /**
     * Starts as true and only affects isActive() while relatedNotam is set.
     */
    private var activeFlag: Boolean = true

    var relatedNotam: AirspaceNotam? = null

    // Volume from the related NOTAM (last one if several) takes precedence over the stored one.
    var airspaceVolume: AirspaceVolume? = airspaceVolume
        get() = relatedNotam?.airspaceVolume?.let {
            // With several NOTAM volumes the last is used, with one the first; an empty list gives
            // null, so the stored field is returned instead.
            if (it.size > 1) it.lastOrNull() else it.firstOrNull()
        } ?: field
        private set

    // Geometry from the related NOTAM takes precedence over the stored one.
    var geometryGeoJson: String = geometryGeoJson
        get() = relatedNotam?.geometryGeoJson ?: field
        private set

    fun setActive(isActive: Boolean) {
        this.activeFlag = isActive
    }

    fun isActive(): Boolean {
        // ACTIVE status wins outright; otherwise a NOTAM must be attached and the flag set, e.g.
        // status null, NOTAM present, default flag gives true.
        return this.status == AirspaceActivationStatus.ACTIVE || (this.activeFlag && relatedNotam != null)
    }

    override val displayName: String
        get() = buildString {
            // For a NOTAM-only airspace (no uuid) with a number, the getter returns "NOTAM
            // <number>" at once and skips the type, designator and name parts.
            if (uuid == null) relatedNotam?.number?.also {
                return "NOTAM $it"
            }
            type?.also { append(it) }
            if (designator != null) append(' ').append(designator)
            // The trim removes the leading space left when type is null, e.g. designator "X" alone
            // yields "X".
            if (name != null) append(' ').append(name)
        }.trim()

    override val iconPath: String
        get() = "ic_airspace"

    private val restrictedAreaType: List<AirspaceType>
        get() = listOf(AirspaceType.RESTRICTED, AirspaceType.PROHIBITED, AirspaceType.DANGEROUS, AirspaceType.WARNING,
                        AirspaceType.NOTAM, AirspaceType.ALERT, AirspaceType.TRAINING)

    override val mapDrawable: MapDrawable
        get() {
            // Restricted-style types, or a type-less airspace backed by a NOTAM, show red when
            // active and grey when inactive; every other airspace is blue.
            val (color, alpha, outlineColor) = if ((this.type == null && relatedNotam != null) || this.restrictedAreaType.contains(this.type)){
                if (this.isActive()) Triple("#ff0000", 0.25F, "#f74545") else Triple("#b0a3a2", 0.40F, "#b0a3a2")
            } else Triple("#2196F3", 0.30F, "#2196F3")

            return PolygonDrawable(geometryGeoJson, color, alpha, color, 0.5F, 5F, outlineColor, 3F)
        }

    /**
     * A NOTAM-only airspace has no uuid and so no database record.
     */
    override val dbRecord
        get() = if (uuid != null) DbRecord(uuid, DataBaseTable.AIRSPACE) else null

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readEnum<AirspaceType>(),
        parcel.readEnum<AirspaceActivationStatus>(),
        parcel.readEnum<ServiceInformationType>(),
        parcel.readParcelable(BoundingBox::class.java.classLoader),
        parcel.readParcelable(AirspaceVolume::class.java.classLoader),
        parcel.readString()!!,
    ) {
        // Read after the primary constructor runs because relatedNotam is not a constructor
        // parameter; it is the last value written.
        relatedNotam = parcel.readParcelable(AirspaceNotam::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(designator)
        parcel.writeString(name)
        parcel.writeString(type?.name)
        parcel.writeString(status?.name)
        parcel.writeString(service?.name)
        parcel.writeParcelable(bBox, flags)
        // These write the getter results, so a NOTAM-derived volume and geometry are stored as
        // this object's own values.
        parcel.writeParcelable(airspaceVolume, flags)
        parcel.writeString(geometryGeoJson)
        parcel.writeParcelable(relatedNotam, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AirspaceInfo> {


        override fun createFromParcel(parcel: Parcel): AirspaceInfo {
            return AirspaceInfo(parcel)
        }

        override fun newArray(size: Int): Array<AirspaceInfo?> {
            return arrayOfNulls(size)
        }


        private inline fun <reified T : Enum<T>> Parcel.readEnum(): T? {
            // readString() always consumes the slot, so a null or unknown name yields null without
            // shifting later reads.
            return try { java.lang.Enum.valueOf(T::class.java, this.readString()) } catch (e: Exception) { null }
        }

    }

}
