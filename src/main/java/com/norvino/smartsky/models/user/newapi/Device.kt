/*
 * A device row for the Room table devices that is also a list item and can travel as a Parcel. For
 * Gson, the JSON key uid maps onto deviceId.
 */
package com.norvino.smartsky.models.user.newapi

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.norvino.smartsky.ui.adapters.items.ListItem

@Entity(tableName = "devices")
data class Device(
    @PrimaryKey val id: Long,
    val userId: Long,
    val model: String,
    @SerializedName("uid") val deviceId: String
) : Parcelable, ListItem {

    /**
     * The primary key id is also the item's identity in lists.
     */
    override fun getItemId(): Any = id

    /**
     * Fields are read in the order writeToParcel writes them. A null model or deviceId fails with
     * a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(userId)
        parcel.writeString(model)
        parcel.writeString(deviceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Device> {
        override fun createFromParcel(parcel: Parcel): Device {
            return Device(parcel)
        }

        override fun newArray(size: Int): Array<Device?> {
            return arrayOfNulls(size)
        }
    }
}
