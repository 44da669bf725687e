/*
 * Supplies a PurchasesRepository to the Dagger graph. get() pulls a Context from the stored
 * Provider and passes it to BillingModule.providePurchasesRepo, so the Context is resolved only
 * when a repository is actually requested.
 */
package com.norvino.smartsky.dagger.application.modules;

import android.content.Context;

import com.norvino.smartsky.data.billing.PurchasesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillingModule_ProvidePurchasesRepoFactory implements Factory<PurchasesRepository> {
  private final Provider<Context> contextProvider;

  public BillingModule_ProvidePurchasesRepoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PurchasesRepository get() {
    return providePurchasesRepo(contextProvider.get());
  }

  public static BillingModule_ProvidePurchasesRepoFactory create(Provider<Context> contextProvider) {
    return new BillingModule_ProvidePurchasesRepoFactory(contextProvider);
  }

  public static PurchasesRepository providePurchasesRepo(Context context) {
    // A null from the module method throws here with this message instead of reaching whoever
    // injected the repository.
    return Preconditions.checkNotNull(BillingModule.providePurchasesRepo(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
