/*
 * Builds a DirectToLineController from a MapboxMap, a DirectToLineRenderer, a RouteManager and a
 * LocationManager, each taken from its provider, through provideDirectToLineController on the held
 * LayersModule. DirectToLineRenderer is also the type that
 * LayersModule_ProvideDirectToLineRendererFactory yields. When the two are wired together, reading
 * the renderer provider here also reads a MapboxMap and a Context. Each get() reads all four
 * providers and calls the module method anew, and a null result throws NullPointerException with
 * the fixed message.
 */
package com.norvino.smartsky.dagger.map.engine;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.norvino.smartsky.engine.mapbox.route.DirectToLineController;
import com.norvino.smartsky.engine.mapbox.route.DirectToLineRenderer;
import com.norvino.smartsky.navigation.LocationManager;
import com.norvino.smartsky.navigation.route.RouteManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayersModule_ProvideDirectToLineControllerFactory implements Factory<DirectToLineController> {
  private final LayersModule module;

  private final Provider<MapboxMap> mapboxMapProvider;

  private final Provider<DirectToLineRenderer> rendererProvider;

  private final Provider<RouteManager> routeManagerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  public LayersModule_ProvideDirectToLineControllerFactory(LayersModule module, Provider<MapboxMap> mapboxMapProvider, Provider<DirectToLineRenderer> rendererProvider, Provider<RouteManager> routeManagerProvider, Provider<LocationManager> locationManagerProvider) {
    this.module = module;
    this.mapboxMapProvider = mapboxMapProvider;
    this.rendererProvider = rendererProvider;
    this.routeManagerProvider = routeManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public DirectToLineController get() {
    // Read order is map, renderer, route manager, location manager; an exception from one stops
    // the rest from being read.
    return provideDirectToLineController(module, mapboxMapProvider.get(), rendererProvider.get(), routeManagerProvider.get(), locationManagerProvider.get());
  }

  public static LayersModule_ProvideDirectToLineControllerFactory create(LayersModule module, Provider<MapboxMap> mapboxMapProvider, Provider<DirectToLineRenderer> rendererProvider, Provider<RouteManager> routeManagerProvider, Provider<LocationManager> locationManagerProvider) {
    return new LayersModule_ProvideDirectToLineControllerFactory(module, mapboxMapProvider, rendererProvider, routeManagerProvider, locationManagerProvider);
  }

  public static DirectToLineController provideDirectToLineController(LayersModule instance, MapboxMap mapboxMap, DirectToLineRenderer renderer, RouteManager routeManager, LocationManager locationManager) {
    return Preconditions.checkNotNull(instance.provideDirectToLineController(mapboxMap, renderer, routeManager, locationManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
