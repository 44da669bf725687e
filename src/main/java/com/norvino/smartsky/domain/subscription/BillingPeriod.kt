/*
 * Billing intervals on which a tariff plan can charge.
 */
package com.norvino.smartsky.domain.subscription

enum class BillingPeriod {
    MONTH,
    QUARTER,
    YEAR,
}
