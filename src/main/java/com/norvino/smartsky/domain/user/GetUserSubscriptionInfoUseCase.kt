/*
 * Contract for combining a user's current subscription with any pending unacknowledged purchase.
 */
package com.norvino.smartsky.domain.user

import com.norvino.smartsky.models.user.User
import io.reactivex.Single

interface GetUserSubscriptionInfoUseCase {
	operator fun invoke(user: User): Single<UserSubscriptionInfo>
}
