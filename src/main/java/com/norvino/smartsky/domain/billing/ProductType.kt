/*
 * Distinguishes the two kinds of billing product: subscriptions and consumable products.
 */
package com.norvino.smartsky.domain.billing

enum class ProductType {
    SUBSCRIPTION,
    CONSUMABLE_PRODUCT
}
