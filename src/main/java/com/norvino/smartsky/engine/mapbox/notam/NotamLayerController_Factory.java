/*
 * Builds NotamLayerController instances for Dagger's Factory interface from three providers: the
 * map, the NOTAM tile repository and the NOTAM settings. The static create method wraps the
 * providers in a factory. get resolves the providers and passes their values to newInstance, which
 * calls the controller's constructor, so injected and hand-built controllers are constructed the
 * same way.
 */
package com.norvino.smartsky.engine.mapbox.notam;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.norvino.smartsky.models.NotamSettingsProvider;
import com.norvino.smartsky.repository.NotamMbtilesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotamLayerController_Factory implements Factory<NotamLayerController> {
  private final Provider<MapboxMap> mapBoxProvider;

  private final Provider<NotamMbtilesRepository> notamMbtilesRepositoryProvider;

  private final Provider<NotamSettingsProvider> notamSettingsProvider;

  public NotamLayerController_Factory(Provider<MapboxMap> mapBoxProvider,
      Provider<NotamMbtilesRepository> notamMbtilesRepositoryProvider,
      Provider<NotamSettingsProvider> notamSettingsProvider) {
    this.mapBoxProvider = mapBoxProvider;
    this.notamMbtilesRepositoryProvider = notamMbtilesRepositoryProvider;
    this.notamSettingsProvider = notamSettingsProvider;
  }

  /**
   * Each call asks every provider again and builds a new controller; whether the map or the
   * repository is shared between controllers depends on how those providers are scoped.
   */
  @Override
  public NotamLayerController get() {
    return newInstance(mapBoxProvider.get(), notamMbtilesRepositoryProvider.get(), notamSettingsProvider.get());
  }

  public static NotamLayerController_Factory create(Provider<MapboxMap> mapBoxProvider,
      Provider<NotamMbtilesRepository> notamMbtilesRepositoryProvider,
      Provider<NotamSettingsProvider> notamSettingsProvider) {
    return new NotamLayerController_Factory(mapBoxProvider, notamMbtilesRepositoryProvider, notamSettingsProvider);
  }

  public static NotamLayerController newInstance(MapboxMap mapBox,
      NotamMbtilesRepository notamMbtilesRepository, NotamSettingsProvider notamSettingsProvider) {
    return new NotamLayerController(mapBox, notamMbtilesRepository, notamSettingsProvider);
  }
}
