/*
 * Builds a MapPurchasePresenter by giving a MapPurchaseModule instance the billing service, a user
 * lookup use case, and the buy and consume map purchase use cases. All four come from providers
 * that are read in that order on each get. The module's result is then null-checked and returned.
 * The two map purchase use cases are taken as providers of their types, so this factory does not
 * decide whether they are built anew or shared with other consumers.
 */
package com.norvino.smartsky.dagger.product;

import com.norvino.smartsky.data.billing.BillingService;
import com.norvino.smartsky.domain.products.map.BuyMapRegionUseCase;
import com.norvino.smartsky.domain.products.map.ConsumeMapPurchaseUseCase;
import com.norvino.smartsky.domain.user.GetUserUseCase;
import com.norvino.smartsky.ui.dialogs.buymap.MapPurchasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapPurchaseModule_ProvidePresenterFactory implements Factory<MapPurchasePresenter> {
  /**
   * The same module instance is used for every get.
   */
  private final MapPurchaseModule module;

  private final Provider<BillingService> billingServiceProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<BuyMapRegionUseCase> buyMapRegionUseCaseProvider;

  private final Provider<ConsumeMapPurchaseUseCase> consumeMapPurchaseUseCaseProvider;

  public MapPurchaseModule_ProvidePresenterFactory(MapPurchaseModule module, Provider<BillingService> billingServiceProvider, Provider<GetUserUseCase> getUserUseCaseProvider, Provider<BuyMapRegionUseCase> buyMapRegionUseCaseProvider, Provider<ConsumeMapPurchaseUseCase> consumeMapPurchaseUseCaseProvider) {
    this.module = module;
    this.billingServiceProvider = billingServiceProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.buyMapRegionUseCaseProvider = buyMapRegionUseCaseProvider;
    this.consumeMapPurchaseUseCaseProvider = consumeMapPurchaseUseCaseProvider;
  }

  @Override
  public MapPurchasePresenter get() {
    // Because get reruns everything, requesting this factory's product twice makes two module
    // calls, unless whatever wraps this factory caches the result.
    return providePresenter(module, billingServiceProvider.get(), getUserUseCaseProvider.get(), buyMapRegionUseCaseProvider.get(), consumeMapPurchaseUseCaseProvider.get());
  }

  public static MapPurchaseModule_ProvidePresenterFactory create(MapPurchaseModule module, Provider<BillingService> billingServiceProvider, Provider<GetUserUseCase> getUserUseCaseProvider, Provider<BuyMapRegionUseCase> buyMapRegionUseCaseProvider, Provider<ConsumeMapPurchaseUseCase> consumeMapPurchaseUseCaseProvider) {
    return new MapPurchaseModule_ProvidePresenterFactory(module, billingServiceProvider, getUserUseCaseProvider, buyMapRegionUseCaseProvider, consumeMapPurchaseUseCaseProvider);
  }

  public static MapPurchasePresenter providePresenter(MapPurchaseModule instance, BillingService billingService, GetUserUseCase getUserUseCase, BuyMapRegionUseCase buyMapRegionUseCase, ConsumeMapPurchaseUseCase consumeMapPurchaseUseCase) {
    // A null result from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePresenter(billingService, getUserUseCase, buyMapRegionUseCase, consumeMapPurchaseUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
