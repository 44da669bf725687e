/*
 * Supplies a BillingService by resolving a Context and a PurchasesRepository from their providers
 * and passing both to BillingModule.provideBillingService. Each get() call resolves both
 * dependencies again and delegates to the static helper, which rejects a null result; the factory
 * holds only the two providers and keeps no built instance.
 */
package com.norvino.smartsky.dagger.application.modules;

import android.content.Context;
import com.norvino.smartsky.data.billing.BillingService;
import com.norvino.smartsky.data.billing.PurchasesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillingModule_ProvideBillingServiceFactory implements Factory<BillingService> {
  private final Provider<Context> contextProvider;

  private final Provider<PurchasesRepository> purchaseRepoProvider;

  public BillingModule_ProvideBillingServiceFactory(Provider<Context> contextProvider, Provider<PurchasesRepository> purchaseRepoProvider) {
    this.contextProvider = contextProvider;
    this.purchaseRepoProvider = purchaseRepoProvider;
  }

  @Override
  public BillingService get() {
    // Java evaluates arguments left to right, so the context is fetched before the repository; if
    // either provider throws, the module method is never reached.
    return provideBillingService(contextProvider.get(), purchaseRepoProvider.get());
  }

  public static BillingModule_ProvideBillingServiceFactory create(Provider<Context> contextProvider, Provider<PurchasesRepository> purchaseRepoProvider) {
    return new BillingModule_ProvideBillingServiceFactory(contextProvider, purchaseRepoProvider);
  }

  public static BillingService provideBillingService(Context context, PurchasesRepository purchaseRepo) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so get() never hands null to an injection site.
    return Preconditions.checkNotNull(BillingModule.provideBillingService(context, purchaseRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
