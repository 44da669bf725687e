/*
 * Supplies a RouteLayerController by taking a MapboxMap, a RouteLayer and a RouteManager from
 * three injected providers and passing them to LayersModule.provideRouteLayerController. get()
 * resolves the providers and then calls the static provideRouteLayerController. That static method
 * calls the module and rejects a null result. create is only a static way to build the factory
 * from the same four arguments.
 */
package com.norvino.smartsky.dagger.map.engine;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.norvino.smartsky.engine.mapbox.route.RouteLayer;
import com.norvino.smartsky.engine.mapbox.route.RouteLayerController;
import com.norvino.smartsky.navigation.route.RouteManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayersModule_ProvideRouteLayerControllerFactory implements Factory<RouteLayerController> {
  private final LayersModule module;

  private final Provider<MapboxMap> mapboxMapProvider;

  private final Provider<RouteLayer> routeLayerProvider;

  private final Provider<RouteManager> routeManagerProvider;

  public LayersModule_ProvideRouteLayerControllerFactory(LayersModule module,
      Provider<MapboxMap> mapboxMapProvider, Provider<RouteLayer> routeLayerProvider,
      Provider<RouteManager> routeManagerProvider) {
    this.module = module;
    this.mapboxMapProvider = mapboxMapProvider;
    this.routeLayerProvider = routeLayerProvider;
    this.routeManagerProvider = routeManagerProvider;
  }

  @Override
  public RouteLayerController get() {
    // Each call resolves all three providers again, in argument order, and calls the module again.
    // Nothing is cached here, so whether callers share one controller depends on the providers and
    // the module.
    return provideRouteLayerController(module, mapboxMapProvider.get(), routeLayerProvider.get(), routeManagerProvider.get());
  }

  public static LayersModule_ProvideRouteLayerControllerFactory create(LayersModule module,
      Provider<MapboxMap> mapboxMapProvider, Provider<RouteLayer> routeLayerProvider,
      Provider<RouteManager> routeManagerProvider) {
    return new LayersModule_ProvideRouteLayerControllerFactory(module, mapboxMapProvider, routeLayerProvider, routeManagerProvider);
  }

  public static RouteLayerController provideRouteLayerController(LayersModule instance,
      MapboxMap mapboxMap, RouteLayer routeLayer, RouteManager routeManager) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so this method never returns null.
    return Preconditions.checkNotNull(instance.provideRouteLayerController(mapboxMap, routeLayer, routeManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
