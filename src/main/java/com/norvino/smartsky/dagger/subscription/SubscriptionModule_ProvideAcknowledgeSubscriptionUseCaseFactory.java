/*
 * Supplies an AcknowledgeSubscriptionUseCase from a SubscriptionModule instance, a billing
 * service, a user remote data source and a user local data source. Construction only stores them.
 * Each get resolves the three providers in that order, calls the module's instance method and
 * returns its result after a null check. Nothing is kept between calls.
 */
package com.norvino.smartsky.dagger.subscription;

import com.norvino.smartsky.data.billing.BillingService;
import com.norvino.smartsky.data.user.local.UserRemoteDataSource;
import com.norvino.smartsky.data.user.remote.UserLocalDataSource;
import com.norvino.smartsky.domain.subscription.AcknowledgeSubscriptionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionModule_ProvideAcknowledgeSubscriptionUseCaseFactory implements Factory<AcknowledgeSubscriptionUseCase> {
  private final SubscriptionModule module;

  private final Provider<BillingService> billingServiceProvider;

  /**
   * The remote and local user data sources come from separate providers, so the module receives
   * both and each is resolved on its own.
   */
  private final Provider<UserRemoteDataSource> userRemoteDataSourceProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  public SubscriptionModule_ProvideAcknowledgeSubscriptionUseCaseFactory(SubscriptionModule module, Provider<BillingService> billingServiceProvider, Provider<UserRemoteDataSource> userRemoteDataSourceProvider, Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    this.module = module;
    this.billingServiceProvider = billingServiceProvider;
    this.userRemoteDataSourceProvider = userRemoteDataSourceProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
  }

  @Override
  public AcknowledgeSubscriptionUseCase get() {
    // If any provider throws, the providers after it are not read and the module is not called.
    return provideAcknowledgeSubscriptionUseCase(module, billingServiceProvider.get(), userRemoteDataSourceProvider.get(), userLocalDataSourceProvider.get());
  }

  public static SubscriptionModule_ProvideAcknowledgeSubscriptionUseCaseFactory create(SubscriptionModule module, Provider<BillingService> billingServiceProvider, Provider<UserRemoteDataSource> userRemoteDataSourceProvider, Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    return new SubscriptionModule_ProvideAcknowledgeSubscriptionUseCaseFactory(module, billingServiceProvider, userRemoteDataSourceProvider, userLocalDataSourceProvider);
  }

  public static AcknowledgeSubscriptionUseCase provideAcknowledgeSubscriptionUseCase(SubscriptionModule instance, BillingService billingService, UserRemoteDataSource userRemoteDataSource, UserLocalDataSource userLocalDataSource) {
    // A null module result is rejected with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideAcknowledgeSubscriptionUseCase(billingService, userRemoteDataSource, userLocalDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
