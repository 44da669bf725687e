/*
 * Holds a plan's id, tariff plan and billing period, and makes it Parcelable so it can be stored
 * in a Bundle. writeToParcel writes three strings, with the period stored as its enum name, and
 * the Parcel constructor reads them back in that same order.
 */
package com.norvino.smartsky.ui.dialogs.subscription

import android.os.Parcel
import android.os.Parcelable
import com.norvino.smartsky.domain.subscription.BillingPeriod

class SubscriptionPlan(
    val id: String,
    val tariffPlan: String,
    val period: BillingPeriod
) : Parcelable {

    /**
     * Any null string read here throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        // An unknown or missing period name yields null and fails here
        try {
            BillingPeriod.valueOf(parcel.readString()!!)
        } catch (e: Exception) {
            null
        }!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(tariffPlan)
        parcel.writeString(period.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SubscriptionPlan> {
        override fun createFromParcel(parcel: Parcel): SubscriptionPlan = SubscriptionPlan(parcel)

        override fun newArray(size: Int): Array<SubscriptionPlan?> = arrayOfNulls(size)
    }
}
