/*
 * Supplies a GetUserSubscriptionInfoUseCase that UserModule builds from a BillingService and a
 * GetSubscriptionDetailsUseCase. get() resolves the billing service first and the details use case
 * second, then passes both to the static provideGetUserSubscriptionInfoUseCase, which null-checks
 * the module's result. GetSubscriptionDetailsUseCase is the same input type the
 * subscription-details factory takes, so both subscription use cases draw on it.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.billing.BillingService;
import com.norvino.smartsky.domain.subscription.GetSubscriptionDetailsUseCase;
import com.norvino.smartsky.domain.user.GetUserSubscriptionInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideGetUserSubscriptionInfoUseCaseFactory implements Factory<GetUserSubscriptionInfoUseCase> {
  /**
   * Held as a Provider, so no BillingService is obtained until get() runs.
   */
  private final Provider<BillingService> billingServiceProvider;

  private final Provider<GetSubscriptionDetailsUseCase> getSubscriptionDetailsUseCaseProvider;

  public UserModule_ProvideGetUserSubscriptionInfoUseCaseFactory(
      Provider<BillingService> billingServiceProvider,
      Provider<GetSubscriptionDetailsUseCase> getSubscriptionDetailsUseCaseProvider) {
    this.billingServiceProvider = billingServiceProvider;
    this.getSubscriptionDetailsUseCaseProvider = getSubscriptionDetailsUseCaseProvider;
  }

  @Override
  public GetUserSubscriptionInfoUseCase get() {
    return provideGetUserSubscriptionInfoUseCase(billingServiceProvider.get(), getSubscriptionDetailsUseCaseProvider.get());
  }

  public static UserModule_ProvideGetUserSubscriptionInfoUseCaseFactory create(
      Provider<BillingService> billingServiceProvider,
      Provider<GetSubscriptionDetailsUseCase> getSubscriptionDetailsUseCaseProvider) {
    return new UserModule_ProvideGetUserSubscriptionInfoUseCaseFactory(billingServiceProvider, getSubscriptionDetailsUseCaseProvider);
  }

  public static GetUserSubscriptionInfoUseCase provideGetUserSubscriptionInfoUseCase(
      BillingService billingService, GetSubscriptionDetailsUseCase getSubscriptionDetailsUseCase) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null, and otherwise returns the module's value unchanged.
    return Preconditions.checkNotNull(
        UserModule.provideGetUserSubscriptionInfoUseCase(billingService, getSubscriptionDetailsUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
