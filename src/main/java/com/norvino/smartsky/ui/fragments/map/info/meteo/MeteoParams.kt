/*
 * Carries an ICAO code and a MeteoSummaryMode into MeteoFragment through its arguments Bundle. The
 * mode travels as its enum name. The parcel constructor must read the fields in the same order
 * writeToParcel writes them: code first, then mode.
 */
package com.norvino.smartsky.ui.fragments.map.info.meteo

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.norvino.smartsky.models.meteo.MeteoSummaryMode

@SuppressLint("ParcelCreator")
class MeteoParams(val icaoCode: String, val mode: MeteoSummaryMode) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()!!, MeteoSummaryMode.valueOf(parcel.readString()!!)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icaoCode)
        parcel.writeString(mode.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android finds the Parcelable creator field. The lint
     * suppression above covers this declaration style.
     */
    companion object CREATOR : Parcelable.Creator<MeteoParams> {
        override fun createFromParcel(parcel: Parcel): MeteoParams {
            return MeteoParams(parcel)
        }

        override fun newArray(size: Int): Array<MeteoParams?> {
            return arrayOfNulls(size)
        }
    }

}
