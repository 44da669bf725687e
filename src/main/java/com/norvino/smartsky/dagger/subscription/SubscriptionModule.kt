/*
 * Wires the subscription purchase dialog. The module is created with SubscriptionsScreenParams,
 * whose credentials, user and purchase are unpacked into the presenter. The presenter also
 * receives a UI model provider and the buy and acknowledge use cases built here. All bindings are
 * SubscriptionScope, so each subcomponent holds one of each, and different params need a new
 * module.
 */
package com.norvino.smartsky.dagger.subscription

import android.content.Context
import com.norvino.smartsky.data.billing.BillingService
import com.norvino.smartsky.data.user.local.UserRemoteDataSource
import com.norvino.smartsky.data.user.remote.UserLocalDataSource
import com.norvino.smartsky.domain.subscription.AcknowledgeSubscriptionUseCase
import com.norvino.smartsky.domain.subscription.AcknowledgeSubscriptionUseCaseImpl
import com.norvino.smartsky.domain.subscription.BuySubscriptionUseCase
import com.norvino.smartsky.domain.subscription.BuySubscriptionUseCaseImpl
import com.norvino.smartsky.domain.subscription.GetUserSubscriptionDetailsUseCase
import com.norvino.smartsky.ui.dialogs.subscription.SubscriptionPurchasePresenter
import com.norvino.smartsky.ui.dialogs.subscription.SubscriptionUIModelProvider
import com.norvino.smartsky.ui.dialogs.subscription.SubscriptionsScreenParams
import dagger.Module
import dagger.Provides

@Module
class SubscriptionModule(
    private val params: SubscriptionsScreenParams
) {

    /**
     * Builds the UI model provider from the Context, which is not provided in this module.
     */
    @SubscriptionScope
    @Provides
    fun provideUIModelProvider(context: Context): SubscriptionUIModelProvider =
        SubscriptionUIModelProvider(context)

    /**
     * Reads credentials, user and purchase from params when the presenter is first built for this
     * subcomponent. The remaining arguments are this module's scoped bindings plus BillingService
     * from elsewhere in the graph.
     */
    @SubscriptionScope
    @Provides
    fun providePresenter(
        subscriptionUIModel: SubscriptionUIModelProvider,
        billingService: BillingService,
        buySubscriptionUseCase: BuySubscriptionUseCase,
        acknowledgeSubscriptionUseCase: AcknowledgeSubscriptionUseCase,
    ): SubscriptionPurchasePresenter = SubscriptionPurchasePresenter(
        credentials = params.credentials,
        user = params.user,
        purchase = params.purchase,
        subscriptionUIModel = subscriptionUIModel,
        billingService = billingService,
        buySubscriptionUseCase = buySubscriptionUseCase,
        acknowledgeSubscriptionUseCase = acknowledgeSubscriptionUseCase,
    )

    /**
     * Binds BuySubscriptionUseCase to an implementation that combines billing with the
     * subscription details lookup, the latter supplied outside this module.
     */
    @SubscriptionScope
    @Provides
    fun provideBuySubscriptionUseCase(
        billingService: BillingService,
        getUserSubscriptionDetailsUseCase: GetUserSubscriptionDetailsUseCase
    ): BuySubscriptionUseCase {
        return BuySubscriptionUseCaseImpl(
            billingService = billingService,
            getUserSubscriptionDetailsUseCase = getUserSubscriptionDetailsUseCase
        )
    }

    /**
     * Binds AcknowledgeSubscriptionUseCase to an implementation given billing plus the remote and
     * local user data sources.
     */
    @SubscriptionScope
    @Provides
    fun provideAcknowledgeSubscriptionUseCase(
        billingService: BillingService,
        userRemoteDataSource: UserRemoteDataSource,
        userLocalDataSource: UserLocalDataSource
    ): AcknowledgeSubscriptionUseCase {
        return AcknowledgeSubscriptionUseCaseImpl(
            billingService = billingService,
            userRemoteDataSource = userRemoteDataSource,
            userLocalDataSource = userLocalDataSource
        )
    }
}
