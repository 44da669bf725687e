/*
 * Carries the feature to display and the back-navigation flag as a Parcelable fragment argument.
 * The parcel constructor reads the fields in the same order that writeToParcel writes them.
 */
package com.norvino.smartsky.ui.fragments.map.info.details

import android.os.Parcel
import android.os.Parcelable

import com.norvino.smartsky.models.navdata.aeronautical.displayable.FeatureInfo

class FeatureDetailsParams(val featureInfo: FeatureInfo, val isBackEnabled: Boolean) : Parcelable {
    /**
     * The !! throws if the parcel held a null feature, and any nonzero byte reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(FeatureInfo::class.java.classLoader)!!,
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(featureInfo, flags)
        // The boolean is stored as one byte, 1 for true and 0 for false, which matches the reader
        // above.
        parcel.writeByte(if (isBackEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<FeatureDetailsParams> {
        override fun createFromParcel(parcel: Parcel): FeatureDetailsParams {
            return FeatureDetailsParams(parcel)
        }

        override fun newArray(size: Int): Array<FeatureDetailsParams?> {
            return arrayOfNulls(size)
        }
    }

}
