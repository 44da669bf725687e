/*
 * Supplies a RouteLayer through provideFplRouteLayer by reading a MapboxMap and a Context from
 * providers and passing them to that method on the held LayersModule. Its inputs match the
 * DirectToLineRenderer factory's, but the result type is RouteLayer.
 */
package com.norvino.smartsky.dagger.map.engine;

import android.content.Context;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.norvino.smartsky.engine.mapbox.route.RouteLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayersModule_ProvideFplRouteLayerFactory implements Factory<RouteLayer> {
  private final LayersModule module;

  private final Provider<MapboxMap> mapboxMapProvider;

  private final Provider<Context> contextProvider;

  public LayersModule_ProvideFplRouteLayerFactory(LayersModule module, Provider<MapboxMap> mapboxMapProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.mapboxMapProvider = mapboxMapProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RouteLayer get() {
    // No result is cached, so each call reads both providers and runs the module method again.
    return provideFplRouteLayer(module, mapboxMapProvider.get(), contextProvider.get());
  }

  public static LayersModule_ProvideFplRouteLayerFactory create(LayersModule module, Provider<MapboxMap> mapboxMapProvider, Provider<Context> contextProvider) {
    return new LayersModule_ProvideFplRouteLayerFactory(module, mapboxMapProvider, contextProvider);
  }

  public static RouteLayer provideFplRouteLayer(LayersModule instance, MapboxMap mapboxMap, Context context) {
    // Null results raise a NullPointerException with the fixed message.
    return Preconditions.checkNotNull(instance.provideFplRouteLayer(mapboxMap, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
