/*
 * Contract for looking up billing details by subscription id, empty when unavailable.
 */
package com.norvino.smartsky.domain.subscription

import com.norvino.smartsky.models.Optional

import io.reactivex.Single

interface GetSubscriptionDetailsUseCase {

    operator fun invoke(subscriptionId: String): Single<Optional<SubscriptionDetails>>

}
