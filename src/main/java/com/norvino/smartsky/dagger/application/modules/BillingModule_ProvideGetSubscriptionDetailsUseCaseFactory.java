/*
 * Supplies a GetSubscriptionDetailsUseCase by resolving a BillingService from its provider and
 * handing it to BillingModule.provideGetSubscriptionDetailsUseCase. The factory stores only that
 * provider, so every get() resolves the service again and rebuilds through the module method.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.billing.BillingService;
import com.norvino.smartsky.domain.subscription.GetSubscriptionDetailsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillingModule_ProvideGetSubscriptionDetailsUseCaseFactory implements Factory<GetSubscriptionDetailsUseCase> {
  private final Provider<BillingService> billingServiceProvider;

  public BillingModule_ProvideGetSubscriptionDetailsUseCaseFactory(Provider<BillingService> billingServiceProvider) {
    this.billingServiceProvider = billingServiceProvider;
  }

  @Override
  public GetSubscriptionDetailsUseCase get() {
    // Whether the BillingService is shared across calls depends on the provider that was passed
    // in, not on this factory.
    return provideGetSubscriptionDetailsUseCase(billingServiceProvider.get());
  }

  public static BillingModule_ProvideGetSubscriptionDetailsUseCaseFactory create(Provider<BillingService> billingServiceProvider) {
    return new BillingModule_ProvideGetSubscriptionDetailsUseCaseFactory(billingServiceProvider);
  }

  public static GetSubscriptionDetailsUseCase provideGetSubscriptionDetailsUseCase(BillingService billingService) {
    // A null from the module method becomes a NullPointerException here rather than an injected
    // null.
    return Preconditions.checkNotNull(BillingModule.provideGetSubscriptionDetailsUseCase(billingService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
