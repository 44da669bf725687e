/*
 * Subscription tiers to which a product may map.
 */
package com.norvino.smartsky.domain.subscription

enum class SubscriptionType {
    BASIC,
    BASIC_CHARTS,
    ADVANCED
}
