/*
 * Holds one airport as a Realm-stored, Gson-mapped, Parcelable record and compares its remote time
 * slices with the downloaded copies kept in localState. timeSliceStates pairs every remote slice
 * with the local slice of the same uuid. isExpired and getHasUpdates both scan those pairs,
 * splitting them by isAfterNow, and both return false when nothing has been downloaded. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so the two must change
 * together.
 */
package com.norvino.smartsky.models.airfields

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.norvino.smartsky.extensions.parcelabel.readDate
import com.norvino.smartsky.extensions.parcelabel.writeDate
import com.norvino.smartsky.models.LocalState
import com.norvino.smartsky.models.TimeSliceState
import com.norvino.smartsky.models.procedures.utility.TimeSlice
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

@Suppress("unused")
open class Airport : RealmObject, Parcelable {
    /**
     * The companion also serves as the Parcelable creator, routing createFromParcel to the Parcel
     * constructor; FLIGHT_RULES_IFR is read by the filter setup.
     */
    companion object CREATOR : Parcelable.Creator<Airport> {
        const val FLIGHT_RULES_IFR = "IFR"
        const val FLIGHT_RULES_ALL = "ALL"

        override fun createFromParcel(parcel: Parcel): Airport {
            return Airport(parcel)
        }

        override fun newArray(size: Int): Array<Airport?> {
            return arrayOfNulls(size)
        }
    }

    @PrimaryKey
    @SerializedName("uuid")
    lateinit var uuid: String

    lateinit var name: String

    lateinit var nameInLowerCase: String

    lateinit var type: String

    var flightRules: String? = null

    @SerializedName("locationIndicatorICAO")
    var icaoName: String? = null

    var latitude: String? = null

    var longitude: String? = null

    /**
     * Non-null and not lateinit, so both constructors must assign a fresh RealmList before
     * anything else.
     */
    @SerializedName("timeSlice")
    var remotes: RealmList<TimeSlice>

    var district: District? = null

    @SerializedName("dateExpiry")
    lateinit var accessExpiryDate: Date

    lateinit var localState: LocalState

    /**
     * Reads through the lateinit localState, so it throws if localState has not been set yet.
     */
    private val downloadedTimeSlices: RealmList<TimeSlice> get() = localState.timeSlices


    val timeSliceStates: List<TimeSliceState>
        get() {
            // Gives one state per remote slice, in remote order. The local match is the first
            // downloaded slice whose uuid equals the remote uuid ignoring case, or null; for
            // example, remote "AB12" pairs with local "ab12".
            return remotes.map { remote ->
                TimeSliceState(remote, downloadedTimeSlices.firstOrNull { local ->
                    local.uuid.equals(remote.uuid, ignoreCase = true)
                })
            }
        }

    fun isExist(): Boolean {
        return downloadedTimeSlices.isNotEmpty()
    }

    fun isExpired(): Boolean {
        if (isExist()) {
            // Counts only slices with isAfterNow false that report updates; slices with isAfterNow
            // true are left to getHasUpdates.
            return timeSliceStates.any { it.remote.isAfterNow.not() && it.hasUpdates() }
        }
        return false;
    }

    fun getHasUpdates(): Boolean {
        if (isExist()) {
            return timeSliceStates.any { it.remote.isAfterNow && it.hasUpdates() }
        }
        return false
    }

    constructor() {
        remotes = RealmList<TimeSlice>()
    }

    constructor(parcel: Parcel) {
        remotes = RealmList<TimeSlice>()
        // The non-null fields use !!, so a parcel holding null here, or one read out of write
        // order, throws.
        uuid = parcel.readString()!!
        name = parcel.readString()!!
        nameInLowerCase = parcel.readString()!!
        type = parcel.readString()!!
        flightRules = parcel.readString()
        icaoName = parcel.readString()
        latitude = parcel.readString()
        longitude = parcel.readString()
        district = parcel.readParcelable(District::class.java.classLoader)
        localState = parcel.readParcelable(LocalState::class.java.classLoader)!!
        accessExpiryDate = parcel.readDate()!!
        // createTypedArrayList returns a plain list, so its slices are added into the RealmList
        // created above.
        remotes.addAll(parcel.createTypedArrayList(TimeSlice.CREATOR)!!)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(uuid)
            writeString(name)
            writeString(nameInLowerCase)
            writeString(type)
            writeString(flightRules)
            writeString(icaoName)
            writeString(latitude)
            writeString(longitude)
            writeParcelable(district, flags)
            writeParcelable(localState, flags)
            writeDate(accessExpiryDate)
            writeTypedList(remotes)
        }
    }

    /**
     * equals and hashCode use the same four fields, uuid, name, latitude and longitude; type,
     * localState and the other fields affect neither.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Airport

        if (uuid != other.uuid) return false
        if (name != other.name) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + name.hashCode()
        // A null coordinate hashes as 0, which is consistent with equals treating two nulls as
        // equal.
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        return result
    }


    override fun describeContents(): Int {
        return 0
    }
}
