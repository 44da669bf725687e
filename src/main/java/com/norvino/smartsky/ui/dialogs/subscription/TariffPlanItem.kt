/*
 * Models one tariff plan row with its billing period and selected flag; the id serves as the
 * item's identity in the list.
 */
package com.norvino.smartsky.ui.dialogs.subscription

import com.norvino.smartsky.domain.subscription.BillingPeriod
import com.norvino.smartsky.ui.adapters.items.ListItem

class TariffPlanItem(
        val id: String,
        val plan: String,
        val period: BillingPeriod,
        val selected: Boolean
) : ListItem {
    override fun getItemId(): Any = id
}
