/*
 * Holds one page of subscription options (title, type, selected plan and all plans) as a
 * Parcelable. writeToParcel and the Parcel constructor must use the same field order: title, type
 * name, selected plan, plan list. Changing one without the other misreads every later field.
 * selectedPlan is mutable so the chosen plan can change while the page exists.
 */
package com.norvino.smartsky.ui.dialogs.subscription

import android.os.Parcel
import android.os.Parcelable
import com.norvino.smartsky.domain.subscription.SubscriptionType

class SubscriptionPage(
        val title: String,
        val type: SubscriptionType,
        var selectedPlan: SubscriptionPlan,
        val subscriptionPlans: List<SubscriptionPlan>
) : Parcelable {
    /**
     * The type travels as its enum name and is turned back with valueOf.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            // an unknown type name yields null and fails on the non-null check
            parcel.readString()!!.let { name ->
                try {
                    SubscriptionType.valueOf(name)
                } catch (e: Exception) {
                    null
                }
            }!!,
            parcel.readParcelable(SubscriptionPlan::class.java.classLoader)!!,
            parcel.createTypedArrayList(SubscriptionPlan)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(type.name)
        parcel.writeParcelable(selectedPlan, flags)
        // Paired with createTypedArrayList, which uses SubscriptionPlan's creator to rebuild the
        // list.
        parcel.writeTypedList(subscriptionPlans)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionPage> {
        override fun createFromParcel(parcel: Parcel): SubscriptionPage {
            return SubscriptionPage(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionPage?> {
            return arrayOfNulls(size)
        }
    }
}
