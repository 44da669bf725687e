/*
 * Supplies a ConsumeMapPurchaseUseCase from a MapPurchaseModule instance together with a billing
 * service, a user remote data source and a raster map refresh use case. The factory holds the
 * module and three providers. Each get resolves the providers in that order, calls the module's
 * instance method and returns its result only if it is non-null. Nothing is kept between calls.
 */
package com.norvino.smartsky.dagger.product;

import com.norvino.smartsky.data.billing.BillingService;
import com.norvino.smartsky.data.user.local.UserRemoteDataSource;
import com.norvino.smartsky.domain.products.map.ConsumeMapPurchaseUseCase;
import com.norvino.smartsky.domain.rastermaps.RefreshRasterMapsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapPurchaseModule_ProvideConsumeMapPurchaseUseCaseFactory implements Factory<ConsumeMapPurchaseUseCase> {
  private final MapPurchaseModule module;

  private final Provider<BillingService> billingServiceProvider;

  private final Provider<UserRemoteDataSource> userRemoteDataSourceProvider;

  /**
   * This use case is a dependency like the data sources and is resolved through its own provider,
   * so this factory has no say in how it is built.
   */
  private final Provider<RefreshRasterMapsUseCase> refreshRasterMapsUseCaseProvider;

  public MapPurchaseModule_ProvideConsumeMapPurchaseUseCaseFactory(MapPurchaseModule module, Provider<BillingService> billingServiceProvider, Provider<UserRemoteDataSource> userRemoteDataSourceProvider, Provider<RefreshRasterMapsUseCase> refreshRasterMapsUseCaseProvider) {
    this.module = module;
    this.billingServiceProvider = billingServiceProvider;
    this.userRemoteDataSourceProvider = userRemoteDataSourceProvider;
    this.refreshRasterMapsUseCaseProvider = refreshRasterMapsUseCaseProvider;
  }

  @Override
  public ConsumeMapPurchaseUseCase get() {
    // The billing service is resolved first, then the user data source, then the refresh use case.
    return provideConsumeMapPurchaseUseCase(module, billingServiceProvider.get(), userRemoteDataSourceProvider.get(), refreshRasterMapsUseCaseProvider.get());
  }

  public static MapPurchaseModule_ProvideConsumeMapPurchaseUseCaseFactory create(MapPurchaseModule module, Provider<BillingService> billingServiceProvider, Provider<UserRemoteDataSource> userRemoteDataSourceProvider, Provider<RefreshRasterMapsUseCase> refreshRasterMapsUseCaseProvider) {
    return new MapPurchaseModule_ProvideConsumeMapPurchaseUseCaseFactory(module, billingServiceProvider, userRemoteDataSourceProvider, refreshRasterMapsUseCaseProvider);
  }

  public static ConsumeMapPurchaseUseCase provideConsumeMapPurchaseUseCase(MapPurchaseModule instance, BillingService billingService, UserRemoteDataSource userRemoteDataSource, RefreshRasterMapsUseCase refreshRasterMapsUseCase) {
    // A null module result is replaced by a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideConsumeMapPurchaseUseCase(billingService, userRemoteDataSource, refreshRasterMapsUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
