/*
 * Carries the starting tab, the optional aircraft and profile uuids, and the result listener into
 * AircraftRootPresenter. After a parcel round trip, profileUuid and listener read back as null
 * because they fall back to their defaults.
 */
package com.norvino.smartsky.ui.fragments.aircrafts

import android.os.Parcel
import android.os.Parcelable

class AircraftScreenParams(
    val displayTab: DisplayTab,
    val aircraftUuid: String? = null,
    val profileUuid: String? = null,
    val listener: Parcelable? = null
) : Parcelable {

    // Only the tab and the aircraft uuid are parcelled
    constructor(parcel: Parcel) : this(
        DisplayTab.valueOf(parcel.readString()!!),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayTab.name)
        dest.writeString(aircraftUuid)
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks up a static field named CREATOR to unparcel this class, so the companion must
     * keep that name.
     */
    companion object CREATOR : Parcelable.Creator<AircraftScreenParams> {
        override fun createFromParcel(parcel: Parcel): AircraftScreenParams = AircraftScreenParams(parcel)

        override fun newArray(size: Int): Array<AircraftScreenParams?> = arrayOfNulls(size)
    }

    enum class DisplayTab {
        MENU_SCREEN,
        SELECTED_AIRCRAFT_SCREEN,
        SELECTED_PROFILE_SCREEN
    }
}
