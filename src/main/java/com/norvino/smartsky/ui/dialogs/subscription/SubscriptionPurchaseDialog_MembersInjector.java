/*
 * Dagger members injector that sets the presenter field of a SubscriptionPurchaseDialog from a
 * provider. create wraps the provider in a new injector, and injectMembers asks the provider for
 * one presenter per call and hands it to the static injectPresenter, which can also be used on its
 * own.
 */
package com.norvino.smartsky.ui.dialogs.subscription;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionPurchaseDialog_MembersInjector implements MembersInjector<SubscriptionPurchaseDialog> {
  private final Provider<SubscriptionPurchasePresenter> presenterProvider;

  public SubscriptionPurchaseDialog_MembersInjector(
      Provider<SubscriptionPurchasePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubscriptionPurchaseDialog> create(
      Provider<SubscriptionPurchasePresenter> presenterProvider) {
    return new SubscriptionPurchaseDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubscriptionPurchaseDialog instance) {
    // A new get() per injection means two dialogs share a presenter only if the provider returns
    // the same instance.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SubscriptionPurchaseDialog instance,
      SubscriptionPurchasePresenter presenter) {
    instance.presenter = presenter;
  }
}
