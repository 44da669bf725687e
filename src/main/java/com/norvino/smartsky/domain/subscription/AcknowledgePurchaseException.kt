/*
 * Wraps a failed acknowledgement together with the purchase it was for.
 */
package com.norvino.smartsky.domain.subscription

class AcknowledgePurchaseException(
    cause: Throwable,
    val purchase: Purchase
) : Exception(cause)
