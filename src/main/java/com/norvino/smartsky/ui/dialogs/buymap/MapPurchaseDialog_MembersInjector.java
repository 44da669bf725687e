/*
 * Supplies MapPurchaseDialog's presenter. create wraps a provider, and injectMembers takes one
 * presenter from it per call. That presenter goes to the static injectPresenter, which writes the
 * field directly, so the field must be reachable from this package.
 */
package com.norvino.smartsky.ui.dialogs.buymap;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapPurchaseDialog_MembersInjector implements MembersInjector<MapPurchaseDialog> {
  private final Provider<MapPurchasePresenter> presenterProvider;

  public MapPurchaseDialog_MembersInjector(Provider<MapPurchasePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MapPurchaseDialog> create(
      Provider<MapPurchasePresenter> presenterProvider) {
    return new MapPurchaseDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MapPurchaseDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MapPurchaseDialog instance, MapPurchasePresenter presenter) {
    instance.presenter = presenter;
  }
}
