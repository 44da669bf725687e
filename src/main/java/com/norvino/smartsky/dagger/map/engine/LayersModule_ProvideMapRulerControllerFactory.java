/*
 * Builds a MapRulerController on demand by pulling a MapboxMap and a ViewGroup container from
 * their providers and handing both to LayersModule.provideMapRulerController. The instance path
 * (get) and the static path (provideMapRulerController) end in the same call, so the null check
 * applies to both.
 */
package com.norvino.smartsky.dagger.map.engine;

import android.view.ViewGroup;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.norvino.smartsky.ui.custom.mapruler.MapRulerController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayersModule_ProvideMapRulerControllerFactory implements Factory<MapRulerController> {
  private final LayersModule module;

  private final Provider<MapboxMap> mapboxMapProvider;

  private final Provider<ViewGroup> mapViewContainerProvider;

  public LayersModule_ProvideMapRulerControllerFactory(LayersModule module, Provider<MapboxMap> mapboxMapProvider, Provider<ViewGroup> mapViewContainerProvider) {
    this.module = module;
    this.mapboxMapProvider = mapboxMapProvider;
    this.mapViewContainerProvider = mapViewContainerProvider;
  }

  @Override
  public MapRulerController get() {
    // Each call reads both providers, map first and container second, and keeps nothing. Whether
    // an object is reused depends only on the providers and the module.
    return provideMapRulerController(module, mapboxMapProvider.get(), mapViewContainerProvider.get());
  }

  public static LayersModule_ProvideMapRulerControllerFactory create(LayersModule module, Provider<MapboxMap> mapboxMapProvider, Provider<ViewGroup> mapViewContainerProvider) {
    return new LayersModule_ProvideMapRulerControllerFactory(module, mapboxMapProvider, mapViewContainerProvider);
  }

  public static MapRulerController provideMapRulerController(LayersModule instance, MapboxMap mapboxMap, ViewGroup mapViewContainer) {
    // If the module returns null, this throws a NullPointerException with the message below
    // instead of returning it.
    return Preconditions.checkNotNull(instance.provideMapRulerController(mapboxMap, mapViewContainer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
