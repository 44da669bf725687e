/*
 * Plan price, raw and display-formatted, per billing period; the raw price drives
 * upgrade-or-downgrade choice.
 */
package com.norvino.smartsky.domain.subscription

class TariffPlan(
        val price: Long,
        val priceFormatted: String,
        val period: BillingPeriod
)
