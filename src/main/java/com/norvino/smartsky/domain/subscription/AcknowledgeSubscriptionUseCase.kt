/*
 * Contract for acknowledging a purchase with given credentials, producing the updated user once
 * acknowledgement succeeds.
 */
package com.norvino.smartsky.domain.subscription

import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.models.user.User

import io.reactivex.Single

interface AcknowledgeSubscriptionUseCase {

    operator fun invoke(
        purchase: Purchase,
        credentials: Credentials
    ): Single<User>

}
