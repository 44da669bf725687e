/*
 * Billing-facing description of one subscription product, with its price plan.
 */
package com.norvino.smartsky.domain.subscription

class SubscriptionDetails(
    val id: String,
    val name: String,
    val type: SubscriptionType?,
    val description: String,
    val tariffPlan: TariffPlan
)
