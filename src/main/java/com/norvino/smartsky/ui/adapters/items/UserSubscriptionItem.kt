/*
 * Subscription summary row; the button, link and notes are optional and null when absent.
 */
package com.norvino.smartsky.ui.adapters.items

class UserSubscriptionItem(
    val title: String,
    val tariff: String,
    val description: String,
    val subscriptionButton: SubscriptionButton? = null,
    val externalLink: ExternalLink? = null,
    val notes: String? = null
) : ListItem {
    /**
     * Constant id, shared by every instance.
     */
    override fun getItemId(): Any = "user_subscription_info"
}
