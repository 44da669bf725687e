/*
 * Holds one billing purchase and makes it Parcelable by hand. The secondary constructor reads
 * fields in exactly the order writeToParcel writes them. Adding, removing or reordering a field
 * must therefore change both together. The CREATOR companion routes unparcelling through that
 * constructor.
 */
package com.norvino.smartsky.domain.subscription

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.norvino.smartsky.domain.billing.ProductType

@SuppressLint("ParcelCreator")
class Purchase(
    val orderId: String,
    val productId: String,
    val productType: ProductType,
    val purchaseToken: String,
    val purchaseTime: Long,
    val userId: Long? = null,
    var isAcknowledged: Boolean = false,
    var isAutoRenewing: Boolean = false
) : Parcelable {

    /**
     * Each string read carries a non-null assertion. A null read back fails at once, but the four
     * strings are non-null properties, so writeToParcel never writes null for them.
     */
    constructor(parcel: Parcel) : this(
        orderId = parcel.readString()!!,
        productId = parcel.readString()!!,
        // an unknown or missing type name fails with a NullPointerException
        productType = parcel.readString().let {
            try {
                ProductType.valueOf(it!!)
            } catch (e: Exception) {
                null
            }
        }!!,
        purchaseToken = parcel.readString()!!,
        purchaseTime = parcel.readLong(),
        userId = parcel.readValue(Long::class.java.classLoader) as? Long,
        isAcknowledged = parcel.readByte() != 0.toByte(),
        isAutoRenewing = parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(orderId)
            writeString(productId)
            // The type is stored by enum name, so renaming a ProductType constant breaks reading
            // parcels written under the old name.
            writeString(productType.name)
            writeString(purchaseToken)
            writeLong(purchaseTime)
            // writeValue keeps the null case, readValue returns it as null, and the as? cast turns
            // it back into a missing userId.
            writeValue(userId)
            // Each boolean travels as one byte, 1 for true and 0 for false; on reading, any
            // nonzero byte counts as true.
            writeByte(if (isAcknowledged) 1 else 0)
            writeByte(if (isAutoRenewing) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Purchase> {
        override fun createFromParcel(parcel: Parcel): Purchase {
            return Purchase(parcel)
        }

        override fun newArray(size: Int): Array<Purchase?> {
            return arrayOfNulls(size)
        }
    }

}
