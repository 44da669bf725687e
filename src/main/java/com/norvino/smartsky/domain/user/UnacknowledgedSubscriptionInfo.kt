/*
 * Pairs a purchase that has not yet been acknowledged with the id, name and tariff plan of its
 * subscription.
 */
package com.norvino.smartsky.domain.user

import com.norvino.smartsky.domain.subscription.Purchase
import com.norvino.smartsky.domain.subscription.TariffPlan

class UnacknowledgedSubscriptionInfo(
	val subscriptionId: String,
	val name: String,
	val tariffPlan: TariffPlan,
	val unacknowledgedPurchase: Purchase
)
