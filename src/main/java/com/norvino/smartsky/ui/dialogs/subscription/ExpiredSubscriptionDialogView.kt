/*
 * Lists what the expired-subscription screen must be able to do: label two buttons and bind their
 * click actions, toggle the notes, open the purchase flow with a result callback, and either close
 * or leave.
 */
package com.norvino.smartsky.ui.dialogs.subscription

import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.domain.subscription.Purchase
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.models.user.User

interface ExpiredSubscriptionDialogView: BaseView {

    fun setPrimaryButton(text: String, onClick : () -> Unit)
    fun setSecondaryButton(text: String, onClick : () -> Unit)
    fun setNotesVisible(visible: Boolean)

    fun showSubscriptionDialog(user: User, credentials: Credentials, unacknowledgedPurchase: Purchase?,
                               onSubscriptionResult: (SubscriptionPurchaseResult) -> Unit)

    fun close()
    fun exit()
}
