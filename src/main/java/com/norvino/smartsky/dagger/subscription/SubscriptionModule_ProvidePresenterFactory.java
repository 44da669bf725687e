/*
 * Builds a SubscriptionPurchasePresenter for injection. Each get() pulls one value from each of
 * the four providers and passes them, with the module, to the module's providePresenter method.
 * The static providePresenter checks the module's result, so a null presenter raises a
 * NullPointerException with the given message instead of being handed to callers.
 */
package com.norvino.smartsky.dagger.subscription;

import com.norvino.smartsky.data.billing.BillingService;
import com.norvino.smartsky.domain.subscription.AcknowledgeSubscriptionUseCase;
import com.norvino.smartsky.domain.subscription.BuySubscriptionUseCase;
import com.norvino.smartsky.ui.dialogs.subscription.SubscriptionPurchasePresenter;
import com.norvino.smartsky.ui.dialogs.subscription.SubscriptionUIModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionModule_ProvidePresenterFactory implements Factory<SubscriptionPurchasePresenter> {
  /**
   * The module whose providePresenter method does the construction; this class only gathers its
   * arguments.
   */
  private final SubscriptionModule module;

  private final Provider<SubscriptionUIModelProvider> subscriptionUIModelProvider;

  private final Provider<BillingService> billingServiceProvider;

  private final Provider<BuySubscriptionUseCase> buySubscriptionUseCaseProvider;

  private final Provider<AcknowledgeSubscriptionUseCase> acknowledgeSubscriptionUseCaseProvider;

  public SubscriptionModule_ProvidePresenterFactory(SubscriptionModule module, Provider<SubscriptionUIModelProvider> subscriptionUIModelProvider, Provider<BillingService> billingServiceProvider, Provider<BuySubscriptionUseCase> buySubscriptionUseCaseProvider, Provider<AcknowledgeSubscriptionUseCase> acknowledgeSubscriptionUseCaseProvider) {
    this.module = module;
    this.subscriptionUIModelProvider = subscriptionUIModelProvider;
    this.billingServiceProvider = billingServiceProvider;
    this.buySubscriptionUseCaseProvider = buySubscriptionUseCaseProvider;
    this.acknowledgeSubscriptionUseCaseProvider = acknowledgeSubscriptionUseCaseProvider;
  }

  @Override
  public SubscriptionPurchasePresenter get() {
    // The providers are asked in argument order on every call and nothing is cached here, so
    // whether a dependency is new or shared depends only on how its provider was bound.
    return providePresenter(module, subscriptionUIModelProvider.get(), billingServiceProvider.get(), buySubscriptionUseCaseProvider.get(), acknowledgeSubscriptionUseCaseProvider.get());
  }

  /**
   * Works just like the constructor and checks nothing, so a null module or provider fails only
   * later, when get() runs.
   */
  public static SubscriptionModule_ProvidePresenterFactory create(SubscriptionModule module, Provider<SubscriptionUIModelProvider> subscriptionUIModelProvider, Provider<BillingService> billingServiceProvider, Provider<BuySubscriptionUseCase> buySubscriptionUseCaseProvider, Provider<AcknowledgeSubscriptionUseCase> acknowledgeSubscriptionUseCaseProvider) {
    return new SubscriptionModule_ProvidePresenterFactory(module, subscriptionUIModelProvider, billingServiceProvider, buySubscriptionUseCaseProvider, acknowledgeSubscriptionUseCaseProvider);
  }

  /**
   * Can be called without a factory instance when the dependencies are already at hand; a null
   * from the module throws rather than being returned.
   */
  public static SubscriptionPurchasePresenter providePresenter(SubscriptionModule instance, SubscriptionUIModelProvider subscriptionUIModel, BillingService billingService, BuySubscriptionUseCase buySubscriptionUseCase, AcknowledgeSubscriptionUseCase acknowledgeSubscriptionUseCase) {
    return Preconditions.checkNotNull(instance.providePresenter(subscriptionUIModel, billingService, buySubscriptionUseCase, acknowledgeSubscriptionUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
