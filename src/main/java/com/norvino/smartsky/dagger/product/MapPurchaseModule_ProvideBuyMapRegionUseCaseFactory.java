/*
 * Creates a BuyMapRegionUseCase by passing a BillingService from its provider to a
 * MapPurchaseModule instance's method, once per get call. A null result is rejected with a
 * NullPointerException.
 */
package com.norvino.smartsky.dagger.product;

import com.norvino.smartsky.data.billing.BillingService;
import com.norvino.smartsky.domain.products.map.BuyMapRegionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapPurchaseModule_ProvideBuyMapRegionUseCaseFactory implements Factory<BuyMapRegionUseCase> {
  private final MapPurchaseModule module;

  /**
   * The service is held unresolved until get is called.
   */
  private final Provider<BillingService> billingServiceProvider;

  public MapPurchaseModule_ProvideBuyMapRegionUseCaseFactory(MapPurchaseModule module, Provider<BillingService> billingServiceProvider) {
    this.module = module;
    this.billingServiceProvider = billingServiceProvider;
  }

  @Override
  public BuyMapRegionUseCase get() {
    // The billing service is fetched on each call, so that provider's scope decides whether
    // successive use cases share one service.
    return provideBuyMapRegionUseCase(module, billingServiceProvider.get());
  }

  public static MapPurchaseModule_ProvideBuyMapRegionUseCaseFactory create(MapPurchaseModule module, Provider<BillingService> billingServiceProvider) {
    return new MapPurchaseModule_ProvideBuyMapRegionUseCaseFactory(module, billingServiceProvider);
  }

  public static BuyMapRegionUseCase provideBuyMapRegionUseCase(MapPurchaseModule instance, BillingService billingService) {
    return Preconditions.checkNotNull(instance.provideBuyMapRegionUseCase(billingService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
