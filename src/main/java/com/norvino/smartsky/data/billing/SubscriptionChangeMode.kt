/*
 * The two directions a subscription change can take when calling changeSubscription.
 */
package com.norvino.smartsky.data.billing

enum class SubscriptionChangeMode {
    UPGRADE,
    DOWNGRADE
}
