/*
 * Realm-persisted local record keyed by UUID, holding starred and update flags plus stored time
 * slices, and parcelable for passing between Android components.
 */
package com.norvino.smartsky.models

import android.os.Parcel
import android.os.Parcelable

import com.norvino.smartsky.models.procedures.utility.TimeSlice

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class LocalState() : RealmObject(), Parcelable {

    constructor(parcel: Parcel) : this() {
        uuid = parcel.readString()
        isStared = parcel.readByte() != 0.toByte()
        hasUpdates = parcel.readByte() != 0.toByte()
        // The !! makes reading throw if the parcel holds no list at this position, so the read
        // order must match the write order in writeToParcel.
        timeSlices.addAll(parcel.createTypedArrayList(TimeSlice.CREATOR)!!)
    }

    @PrimaryKey
    var uuid: String? = null
    var isStared: Boolean = false
    var hasUpdates: Boolean = false
    var timeSlices: RealmList<TimeSlice> = RealmList()

    /**
     * Derived rather than stored: the item counts as downloaded exactly when it holds at least one
     * time slice.
     */
    val isDownloaded: Boolean
        get() = timeSlices.isNotEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeByte(if (isStared) 1 else 0)
        parcel.writeByte(if (hasUpdates) 1 else 0)
        parcel.writeTypedList(timeSlices)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocalState> {
        override fun createFromParcel(parcel: Parcel): LocalState {
            return LocalState(parcel)
        }

        override fun newArray(size: Int): Array<LocalState?> {
            return arrayOfNulls(size)
        }
    }
}
