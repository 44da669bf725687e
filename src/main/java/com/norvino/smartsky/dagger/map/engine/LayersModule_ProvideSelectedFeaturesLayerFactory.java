/*
 * Supplies a SelectedFeatureLayerController by asking LayersModule.provideSelectedFeaturesLayer to
 * build it from the MapboxMap given by one injected provider. get() resolves the map and calls the
 * static provideSelectedFeaturesLayer, which calls the module and rejects null.
 */
package com.norvino.smartsky.dagger.map.engine;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.norvino.smartsky.engine.mapbox.selection.SelectedFeatureLayerController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayersModule_ProvideSelectedFeaturesLayerFactory implements Factory<SelectedFeatureLayerController> {
  private final LayersModule module;

  private final Provider<MapboxMap> mapboxMapProvider;

  public LayersModule_ProvideSelectedFeaturesLayerFactory(LayersModule module,
      Provider<MapboxMap> mapboxMapProvider) {
    this.module = module;
    this.mapboxMapProvider = mapboxMapProvider;
  }

  @Override
  public SelectedFeatureLayerController get() {
    // The map provider is asked again on every call and the module is called again. No controller
    // is held here, so repeated calls give whatever the module returns each time.
    return provideSelectedFeaturesLayer(module, mapboxMapProvider.get());
  }

  public static LayersModule_ProvideSelectedFeaturesLayerFactory create(LayersModule module,
      Provider<MapboxMap> mapboxMapProvider) {
    return new LayersModule_ProvideSelectedFeaturesLayerFactory(module, mapboxMapProvider);
  }

  public static SelectedFeatureLayerController provideSelectedFeaturesLayer(LayersModule instance,
      MapboxMap mapboxMap) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSelectedFeaturesLayer(mapboxMap), "Cannot return null from a non-@Nullable @Provides method");
  }
}
