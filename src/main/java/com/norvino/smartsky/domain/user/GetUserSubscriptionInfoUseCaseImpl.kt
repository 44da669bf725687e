/*
 * Builds a UserSubscriptionInfo from two independent lookups: the subscription stored on the user
 * and an unacknowledged purchase reported by the billing service. Both lookups resolve plan
 * details through GetSubscriptionDetailsUseCase, and both wrap their results in Optional so that
 * an absent value can pass through a Single, which cannot emit null.
 */
package com.norvino.smartsky.domain.user

import com.norvino.smartsky.data.billing.BillingService
import com.norvino.smartsky.domain.subscription.GetSubscriptionDetailsUseCase
import com.norvino.smartsky.models.Optional
import com.norvino.smartsky.models.toOptional
import com.norvino.smartsky.models.user.User
import com.norvino.smartsky.models.user.UserSubscription
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class GetUserSubscriptionInfoUseCaseImpl(
	private val billingService: BillingService,
	private val getSubscriptionDetailsUseCase: GetSubscriptionDetailsUseCase
) : GetUserSubscriptionInfoUseCase {

	/**
	 * zipWith waits for both lookups to succeed; if either one errors, the result errors and no
	 * info is built.
	 */
	override fun invoke(user: User): Single<UserSubscriptionInfo> {
		return getCurrentSubscriptionInfo(user.subscription)
			.zipWith(
				getUnacknowledgedSubscriptionInfo(),
				BiFunction<Optional<ActiveSubscriptionInfo>, Optional<UnacknowledgedSubscriptionInfo>, UserSubscriptionInfo> { currentSubs, unacknowledgedSubs ->
					UserSubscriptionInfo(
						currentSubscription = currentSubs.value,
						unacknowledgedSubscription = unacknowledgedSubs.value
					)
				}
			)
	}

	private fun getCurrentSubscriptionInfo(userSubscription: UserSubscription?): Single<Optional<ActiveSubscriptionInfo>> {
		if (userSubscription == null) {
			return Single.just(null.toOptional<ActiveSubscriptionInfo>())
		}
		// A user subscription whose type yields no details becomes an error rather than an empty
		// result, unlike the unacknowledged path below.
		return getSubscriptionDetailsUseCase(userSubscription.type)
			.map {
				(it.value?.let { details ->
					ActiveSubscriptionInfo(
						subscriptionId = details.id,
						name = details.name,
						tariffPlan = details.tariffPlan,
						isCanceled = userSubscription.isCanceled,
						endDate = userSubscription.endDate
					)
				} ?: kotlin.error("Can't get user subscription details info. Invalid subscription type ")).toOptional()
			}
	}

	private fun getUnacknowledgedSubscriptionInfo(): Single<Optional<UnacknowledgedSubscriptionInfo>> {
		// When no purchase is pending, an empty Optional is emitted and no details are queried.
		return billingService.getUnacknowledgedSubscriptionPurchase()
			.flatMap { optional ->
				optional.value?.let { purchase ->
					getSubscriptionDetailsUseCase(purchase.productId)
						.map {
							// Here missing details simply produce an empty Optional, so a purchase
							// with an unrecognised product id is dropped rather than failing the
							// whole result.
							val subscriptionDetails = it.value
							val unacknowledgedSubscription =
								subscriptionDetails?.let { details ->
									UnacknowledgedSubscriptionInfo(
										subscriptionId = details.id,
										name = details.name,
										tariffPlan = details.tariffPlan,
										unacknowledgedPurchase = purchase
									)
								}
							unacknowledgedSubscription.toOptional()
						}
				} ?: Single.just(null.toOptional<UnacknowledgedSubscriptionInfo>())
			}

	}
}
