/*
 * Declares the SubscriptionScope subcomponent, built from SubscriptionModule, that injects fields
 * into SubscriptionPurchaseDialog.
 */
package com.norvino.smartsky.dagger.subscription

import com.norvino.smartsky.ui.dialogs.subscription.SubscriptionPurchaseDialog
import dagger.Subcomponent

@SubscriptionScope
@Subcomponent(modules = [SubscriptionModule::class])
interface SubscriptionComponent {
    fun inject(subscriptionDialog: SubscriptionPurchaseDialog)
}
