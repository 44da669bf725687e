/*
 * Wires the billing chain as singletons. The purchases repository is built from Context, the
 * billing service takes Context plus that repository, and the subscription-details use case sits
 * on the billing service. Because all three are scoped, every consumer sees one billing service
 * backed by one purchases repository.
 */
package com.norvino.smartsky.dagger.application.modules

import android.content.Context

import com.norvino.smartsky.data.billing.BillingService
import com.norvino.smartsky.data.billing.BillingServiceImpl
import com.norvino.smartsky.data.billing.PurchasesRepository
import com.norvino.smartsky.data.billing.PurchasesRepositoryImpl
import com.norvino.smartsky.domain.subscription.GetSubscriptionDetailsUseCase
import com.norvino.smartsky.domain.subscription.GetSubscriptionDetailsUseCaseImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

@Module
object BillingModule {

    @Provides
    @Singleton
    @JvmStatic
    fun providePurchasesRepo(context: Context): PurchasesRepository {
        return PurchasesRepositoryImpl(context)
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideBillingService(
        context: Context,
        purchaseRepo: PurchasesRepository
    ): BillingService {
        // Receives the singleton from providePurchasesRepo, so the service and any direct
        // repository user share state through one object.
        return BillingServiceImpl(context, purchaseRepo)
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideGetSubscriptionDetailsUseCase(
        billingService: BillingService
    ): GetSubscriptionDetailsUseCase {
        return GetSubscriptionDetailsUseCaseImpl(billingService)
    }
}
