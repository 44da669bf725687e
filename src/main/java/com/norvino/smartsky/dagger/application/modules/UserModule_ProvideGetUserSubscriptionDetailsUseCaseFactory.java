/*
 * Supplies a GetUserSubscriptionDetailsUseCase that UserModule builds on top of a single
 * GetSubscriptionDetailsUseCase. The constructor stores the provider of that inner use case. get()
 * resolves it at call time and passes it to the static provideGetUserSubscriptionDetailsUseCase,
 * which forwards to the module and rejects a null result with a NullPointerException.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.domain.subscription.GetSubscriptionDetailsUseCase;
import com.norvino.smartsky.domain.subscription.GetUserSubscriptionDetailsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideGetUserSubscriptionDetailsUseCaseFactory implements Factory<GetUserSubscriptionDetailsUseCase> {
  /**
   * This is the only dependency, and because it is resolved through the Provider on each get(),
   * the factory keeps no instance between calls.
   */
  private final Provider<GetSubscriptionDetailsUseCase> getSubscriptionDetailsUseCaseProvider;

  public UserModule_ProvideGetUserSubscriptionDetailsUseCaseFactory(
      Provider<GetSubscriptionDetailsUseCase> getSubscriptionDetailsUseCaseProvider) {
    this.getSubscriptionDetailsUseCaseProvider = getSubscriptionDetailsUseCaseProvider;
  }

  @Override
  public GetUserSubscriptionDetailsUseCase get() {
    return provideGetUserSubscriptionDetailsUseCase(getSubscriptionDetailsUseCaseProvider.get());
  }

  public static UserModule_ProvideGetUserSubscriptionDetailsUseCaseFactory create(
      Provider<GetSubscriptionDetailsUseCase> getSubscriptionDetailsUseCaseProvider) {
    return new UserModule_ProvideGetUserSubscriptionDetailsUseCaseFactory(getSubscriptionDetailsUseCaseProvider);
  }

  public static GetUserSubscriptionDetailsUseCase provideGetUserSubscriptionDetailsUseCase(
      GetSubscriptionDetailsUseCase getSubscriptionDetailsUseCase) {
    // A null from the module becomes an immediate exception here rather than a null use case
    // handed to a caller.
    return Preconditions.checkNotNull(
        UserModule.provideGetUserSubscriptionDetailsUseCase(getSubscriptionDetailsUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
