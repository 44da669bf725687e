/*
 * Supplies a NotamLayerController from the map, the NOTAM mbtiles repository and a
 * NotamSettingsProvider, each read from its own provider at the moment get() runs. The module's
 * method does the construction. This class only gathers the arguments, passes them in order and
 * enforces a non-null result. Storing providers rather than values means creating the factory does
 * not touch any of the three dependencies.
 */
package com.norvino.smartsky.dagger.map.engine;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.norvino.smartsky.engine.mapbox.notam.NotamLayerController;
import com.norvino.smartsky.models.NotamSettingsProvider;
import com.norvino.smartsky.repository.NotamMbtilesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayersModule_ProvideNotamLayerControllerFactory implements Factory<NotamLayerController> {
  private final LayersModule module;

  private final Provider<MapboxMap> mapboxMapProvider;

  private final Provider<NotamMbtilesRepository> notamMbtilesRepositoryProvider;

  /**
   * The value this provider yields is passed to the module as the third argument.
   */
  private final Provider<NotamSettingsProvider> notamSettingsProvider;

  public LayersModule_ProvideNotamLayerControllerFactory(LayersModule module, Provider<MapboxMap> mapboxMapProvider, Provider<NotamMbtilesRepository> notamMbtilesRepositoryProvider, Provider<NotamSettingsProvider> notamSettingsProvider) {
    this.module = module;
    this.mapboxMapProvider = mapboxMapProvider;
    this.notamMbtilesRepositoryProvider = notamMbtilesRepositoryProvider;
    this.notamSettingsProvider = notamSettingsProvider;
  }

  @Override
  public NotamLayerController get() {
    // Three provider lookups happen on each call, in declared order, and nothing is memoised here.
    return provideNotamLayerController(module, mapboxMapProvider.get(), notamMbtilesRepositoryProvider.get(), notamSettingsProvider.get());
  }

  public static LayersModule_ProvideNotamLayerControllerFactory create(LayersModule module, Provider<MapboxMap> mapboxMapProvider, Provider<NotamMbtilesRepository> notamMbtilesRepositoryProvider, Provider<NotamSettingsProvider> notamSettingsProvider) {
    return new LayersModule_ProvideNotamLayerControllerFactory(module, mapboxMapProvider, notamMbtilesRepositoryProvider, notamSettingsProvider);
  }

  public static NotamLayerController provideNotamLayerController(LayersModule instance, MapboxMap mapboxMap, NotamMbtilesRepository notamMbtilesRepository, NotamSettingsProvider notamSettingsProvider) {
    // A null from the module is rejected with a NullPointerException instead of being handed on to
    // the caller.
    return Preconditions.checkNotNull(instance.provideNotamLayerController(mapboxMap, notamMbtilesRepository, notamSettingsProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
