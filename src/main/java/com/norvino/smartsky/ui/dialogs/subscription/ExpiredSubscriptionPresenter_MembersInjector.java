/*
 * Dagger members injector that fills the context and billingService fields of an
 * ExpiredSubscriptionPresenter. injectMembers pulls one value from each provider per call and
 * passes it to the static setters, which can also be called directly with a ready value. The
 * providers are fixed at construction, so every presenter injected by one instance draws from the
 * same two sources.
 */
package com.norvino.smartsky.ui.dialogs.subscription;

import android.content.Context;

import com.norvino.smartsky.data.billing.BillingService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpiredSubscriptionPresenter_MembersInjector implements MembersInjector<ExpiredSubscriptionPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<BillingService> billingServiceProvider;

  public ExpiredSubscriptionPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<BillingService> billingServiceProvider) {
    this.contextProvider = contextProvider;
    this.billingServiceProvider = billingServiceProvider;
  }

  public static MembersInjector<ExpiredSubscriptionPresenter> create(
      Provider<Context> contextProvider, Provider<BillingService> billingServiceProvider) {
    return new ExpiredSubscriptionPresenter_MembersInjector(contextProvider, billingServiceProvider);
  }

  @Override
  public void injectMembers(ExpiredSubscriptionPresenter instance) {
    // Each get() may yield a fresh or a shared instance depending on how the provider is scoped;
    // context is set before billingService.
    injectContext(instance, contextProvider.get());
    injectBillingService(instance, billingServiceProvider.get());
  }

  /**
   * Writes the field directly, so the presenter's context field must be reachable from this
   * package.
   */
  public static void injectContext(ExpiredSubscriptionPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectBillingService(ExpiredSubscriptionPresenter instance,
      BillingService billingService) {
    instance.billingService = billingService;
  }
}
