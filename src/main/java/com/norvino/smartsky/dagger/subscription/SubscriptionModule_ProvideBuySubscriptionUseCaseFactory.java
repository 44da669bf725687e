/*
 * Creates a BuySubscriptionUseCase by passing a billing service and a subscription details use
 * case, both from providers, to a SubscriptionModule instance. Each get resolves the billing
 * service first, then the details use case, calls the module and returns its result. It throws a
 * NullPointerException if that result is null.
 */
package com.norvino.smartsky.dagger.subscription;

import com.norvino.smartsky.data.billing.BillingService;
import com.norvino.smartsky.domain.subscription.BuySubscriptionUseCase;
import com.norvino.smartsky.domain.subscription.GetUserSubscriptionDetailsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionModule_ProvideBuySubscriptionUseCaseFactory implements Factory<BuySubscriptionUseCase> {
  private final SubscriptionModule module;

  private final Provider<BillingService> billingServiceProvider;

  /**
   * Another use case injected as a dependency. This factory only forwards it, so its own provider
   * decides how it is built.
   */
  private final Provider<GetUserSubscriptionDetailsUseCase> getUserSubscriptionDetailsUseCaseProvider;

  public SubscriptionModule_ProvideBuySubscriptionUseCaseFactory(SubscriptionModule module, Provider<BillingService> billingServiceProvider, Provider<GetUserSubscriptionDetailsUseCase> getUserSubscriptionDetailsUseCaseProvider) {
    this.module = module;
    this.billingServiceProvider = billingServiceProvider;
    this.getUserSubscriptionDetailsUseCaseProvider = getUserSubscriptionDetailsUseCaseProvider;
  }

  @Override
  public BuySubscriptionUseCase get() {
    return provideBuySubscriptionUseCase(module, billingServiceProvider.get(), getUserSubscriptionDetailsUseCaseProvider.get());
  }

  public static SubscriptionModule_ProvideBuySubscriptionUseCaseFactory create(SubscriptionModule module, Provider<BillingService> billingServiceProvider, Provider<GetUserSubscriptionDetailsUseCase> getUserSubscriptionDetailsUseCaseProvider) {
    return new SubscriptionModule_ProvideBuySubscriptionUseCaseFactory(module, billingServiceProvider, getUserSubscriptionDetailsUseCaseProvider);
  }

  public static BuySubscriptionUseCase provideBuySubscriptionUseCase(SubscriptionModule instance, BillingService billingService, GetUserSubscriptionDetailsUseCase getUserSubscriptionDetailsUseCase) {
    // The static form builds the use case from already-resolved values, without any providers.
    return Preconditions.checkNotNull(instance.provideBuySubscriptionUseCase(billingService, getUserSubscriptionDetailsUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
