/*
 * Either part is null when the user has no such subscription or when no such purchase is pending.
 */
package com.norvino.smartsky.domain.user

class UserSubscriptionInfo(
	val currentSubscription: ActiveSubscriptionInfo?,
	val unacknowledgedSubscription: UnacknowledgedSubscriptionInfo?
)
