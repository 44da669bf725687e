/*
 * Lets a user, credentials, an optional recommended subscription type and an optional purchase
 * travel through a Parcel as one Parcelable. writeToParcel writes the four values in a fixed
 * order, the Parcel constructor reads them back in that same order, and CREATOR sends unparcelling
 * through that constructor.
 */
package com.norvino.smartsky.ui.dialogs.subscription

import android.os.Parcel
import android.os.Parcelable
import com.norvino.smartsky.domain.subscription.Purchase
import com.norvino.smartsky.domain.subscription.SubscriptionType
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.models.user.User

class SubscriptionsScreenParams(val user: User, val credentials: Credentials, val recommendedSubs: SubscriptionType? = null, val purchase: Purchase? = null) : Parcelable {
    /**
     * User and credentials must be present, or the !! throws. The recommended type is stored by
     * enum name: a null name or an unknown one makes valueOf throw, and runCatching turns either
     * into null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(User::class.java.classLoader)!!,
            parcel.readParcelable(Credentials::class.java.classLoader)!!,
            kotlin.runCatching { SubscriptionType.valueOf(parcel.readString()!!) }.getOrNull(),
            parcel.readParcelable(Purchase::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(user, flags)
        parcel.writeParcelable(credentials, flags)
        // Only the enum name is written, so the read in the constructor must stay in this same
        // position.
        parcel.writeString(recommendedSubs?.name)
        parcel.writeParcelable(purchase, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionsScreenParams> {
        override fun createFromParcel(parcel: Parcel): SubscriptionsScreenParams {
            return SubscriptionsScreenParams(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionsScreenParams?> {
            return arrayOfNulls(size)
        }
    }

}
