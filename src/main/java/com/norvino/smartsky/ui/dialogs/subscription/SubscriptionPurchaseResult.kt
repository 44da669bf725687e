/*
 * Holds the dialog's outcome: its code, user, and optionally the purchase and error for failed
 * acknowledgements.
 */
package com.norvino.smartsky.ui.dialogs.subscription

import com.norvino.smartsky.domain.subscription.Purchase
import com.norvino.smartsky.models.user.User

class SubscriptionPurchaseResult(
    val resultCode: SubscriptionPurchaseResultCode,
    val user: User,
    val purchase: Purchase? = null,
    val error: Throwable? = null
)
