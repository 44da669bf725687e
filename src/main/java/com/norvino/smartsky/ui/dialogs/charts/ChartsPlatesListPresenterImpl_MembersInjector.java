/*
 * Injects a MapPresenter into ChartsPlatesListPresenterImpl's mapController field. injectMembers
 * gets one from the provider on each call and passes it to the static injectMapController.
 */
package com.norvino.smartsky.ui.dialogs.charts;

import com.norvino.smartsky.ui.fragments.map.MapPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChartsPlatesListPresenterImpl_MembersInjector implements MembersInjector<ChartsPlatesListPresenterImpl> {
  /**
   * Typed as MapPresenter, even though the field it fills is named mapController.
   */
  private final Provider<MapPresenter> mapControllerProvider;

  public ChartsPlatesListPresenterImpl_MembersInjector(Provider<MapPresenter> mapControllerProvider) {
    this.mapControllerProvider = mapControllerProvider;
  }

  public static MembersInjector<ChartsPlatesListPresenterImpl> create(
      Provider<MapPresenter> mapControllerProvider) {
    return new ChartsPlatesListPresenterImpl_MembersInjector(mapControllerProvider);
  }

  @Override
  public void injectMembers(ChartsPlatesListPresenterImpl instance) {
    injectMapController(instance, mapControllerProvider.get());
  }

  /**
   * Writes the field directly, so callers can also set a presenter they already hold without going
   * through a provider.
   */
  public static void injectMapController(ChartsPlatesListPresenterImpl instance,
      MapPresenter mapController) {
    instance.mapController = mapController;
  }
}
