/*
 * Supplies a UserWaypointsLayerController by passing the MapboxMap from its provider to
 * LayersModule.providePoiLayer. A caller that already holds a map can call the static
 * providePoiLayer directly and skip the provider.
 */
package com.norvino.smartsky.dagger.map.engine;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.norvino.smartsky.engine.mapbox.poi.UserWaypointsLayerController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayersModule_ProvidePoiLayerFactory implements Factory<UserWaypointsLayerController> {
  private final LayersModule module;

  private final Provider<MapboxMap> mapboxMapProvider;

  public LayersModule_ProvidePoiLayerFactory(LayersModule module, Provider<MapboxMap> mapboxMapProvider) {
    this.module = module;
    this.mapboxMapProvider = mapboxMapProvider;
  }

  @Override
  public UserWaypointsLayerController get() {
    // The map provider is read on every call, and no controller is cached here.
    return providePoiLayer(module, mapboxMapProvider.get());
  }

  public static LayersModule_ProvidePoiLayerFactory create(LayersModule module, Provider<MapboxMap> mapboxMapProvider) {
    return new LayersModule_ProvidePoiLayerFactory(module, mapboxMapProvider);
  }

  public static UserWaypointsLayerController providePoiLayer(LayersModule instance, MapboxMap mapboxMap) {
    // A null from the module ends in a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providePoiLayer(mapboxMap), "Cannot return null from a non-@Nullable @Provides method");
  }
}
