/*
 * Describes the subscription a user currently has and decides from its end date whether it has
 * expired.
 */
package com.norvino.smartsky.domain.user

import com.norvino.smartsky.domain.subscription.TariffPlan
import com.norvino.smartsky.extensions.date.isAfterNow
import java.util.Date

class ActiveSubscriptionInfo(
	val subscriptionId: String,
	val name: String,
	val tariffPlan: TariffPlan,
	val isCanceled: Boolean = false,
	val endDate: Date? = null
) {
    /**
     * A missing endDate counts as expired, as does any endDate for which isAfterNow() is false.
     */
    fun isExpired(): Boolean {
        return endDate == null || !endDate.isAfterNow()
    }
}
