/*
 * Lists the dialog outcomes: acknowledged successfully, closed without a result, or
 * acknowledgement failed.
 */
package com.norvino.smartsky.ui.dialogs.subscription

enum class SubscriptionPurchaseResultCode {
    SUCCESS,
    CANCELED,
    ACKNOWLEDGE_ERROR
}
