/*
 * Wraps a NOTAM with a mutable expanded flag and makes both Parcelable, so the expanded state
 * survives being written to and restored from a Parcel.
 */
package com.norvino.smartsky.ui.adapters.items

import android.os.Parcel
import android.os.Parcelable
import com.norvino.smartsky.models.notam.Notam

class NotamItem(val notam: Notam) : ListItem, Parcelable {

    var isExpanded = false

    override fun getItemId(): Int? = notam.id

    /**
     * Reads fields in the order writeToParcel writes them: the Notam first, then one byte, where
     * any nonzero byte means expanded.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable(Notam::class.java.classLoader)!!) {
        isExpanded = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(notam, flags)
        parcel.writeByte(if (isExpanded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotamItem> {
        override fun createFromParcel(parcel: Parcel): NotamItem {
            return NotamItem(parcel)
        }

        override fun newArray(size: Int): Array<NotamItem?> {
            return arrayOfNulls(size)
        }
    }
}
