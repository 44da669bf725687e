/*
 * Exposes a MapPresenterImpl under the MapPresenter type by handing the implementation from its
 * provider to MapModule.provideMapPresenter and refusing a null result.
 */
package com.norvino.smartsky.dagger.map;

import com.norvino.smartsky.ui.fragments.map.MapPresenter;
import com.norvino.smartsky.ui.fragments.map.MapPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapModule_ProvideMapPresenterFactory implements Factory<MapPresenter> {
  private final MapModule module;

  /**
   * Supplies the concrete presenter; MapModule_ProvideMapPresenterImplFactory in this package
   * produces this type from nine dependencies.
   */
  private final Provider<MapPresenterImpl> presenterProvider;

  public MapModule_ProvideMapPresenterFactory(MapModule module, Provider<MapPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MapPresenter get() {
    return provideMapPresenter(module, presenterProvider.get());
  }

  public static MapModule_ProvideMapPresenterFactory create(MapModule module, Provider<MapPresenterImpl> presenterProvider) {
    return new MapModule_ProvideMapPresenterFactory(module, presenterProvider);
  }

  public static MapPresenter provideMapPresenter(MapModule instance, MapPresenterImpl presenter) {
    // Preconditions.checkNotNull throws a NullPointerException carrying the message if the module
    // returns null, so callers never receive a null presenter.
    return Preconditions.checkNotNull(instance.provideMapPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
