/*
 * Supplies a RunwayCenterLineLayerController by taking a MapboxMap, Android Resources and a
 * RouteManager from injected providers and passing them to
 * LayersModule.provideRunwayCenterLineLayerController. The instance path and the static path meet
 * in provideRunwayCenterLineLayerController: get() resolves the three providers and calls it. Code
 * that already holds the three values can call it directly with a module instance. This class
 * keeps no state beyond the module and the providers it was built with.
 */
package com.norvino.smartsky.dagger.map.engine;

import android.content.res.Resources;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.norvino.smartsky.engine.mapbox.route.RunwayCenterLineLayerController;
import com.norvino.smartsky.navigation.route.RouteManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayersModule_ProvideRunwayCenterLineLayerControllerFactory implements Factory<RunwayCenterLineLayerController> {
  private final LayersModule module;

  private final Provider<MapboxMap> mapboxMapProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<RouteManager> routeManagerProvider;

  public LayersModule_ProvideRunwayCenterLineLayerControllerFactory(LayersModule module,
      Provider<MapboxMap> mapboxMapProvider, Provider<Resources> resourcesProvider,
      Provider<RouteManager> routeManagerProvider) {
    this.module = module;
    this.mapboxMapProvider = mapboxMapProvider;
    this.resourcesProvider = resourcesProvider;
    this.routeManagerProvider = routeManagerProvider;
  }

  @Override
  public RunwayCenterLineLayerController get() {
    // No instance is kept between calls: every get() asks each provider once, mapboxMap first,
    // then resources, then routeManager, and asks the module for a controller again.
    return provideRunwayCenterLineLayerController(module, mapboxMapProvider.get(), resourcesProvider.get(), routeManagerProvider.get());
  }

  public static LayersModule_ProvideRunwayCenterLineLayerControllerFactory create(
      LayersModule module, Provider<MapboxMap> mapboxMapProvider,
      Provider<Resources> resourcesProvider, Provider<RouteManager> routeManagerProvider) {
    return new LayersModule_ProvideRunwayCenterLineLayerControllerFactory(module, mapboxMapProvider, resourcesProvider, routeManagerProvider);
  }

  public static RunwayCenterLineLayerController provideRunwayCenterLineLayerController(
      LayersModule instance, MapboxMap mapboxMap, Resources resources,
      RouteManager routeManager) {
    // A null from the module ends in a NullPointerException with this message rather than a null
    // controller.
    return Preconditions.checkNotNull(instance.provideRunwayCenterLineLayerController(mapboxMap, resources, routeManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
