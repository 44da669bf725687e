/*
 * Supplies a TrackLayerController by calling LayersModule.provideTrackLayer with a MapboxMap and
 * an Android Context taken from two injected providers. get() resolves both providers, map first
 * and then context, and calls the static provideTrackLayer. That method calls the module and
 * rejects a null result. create builds the factory from the module and the two providers.
 */
package com.norvino.smartsky.dagger.map.engine;

import android.content.Context;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.norvino.smartsky.engine.mapbox.track.TrackLayerController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayersModule_ProvideTrackLayerFactory implements Factory<TrackLayerController> {
  private final LayersModule module;

  private final Provider<MapboxMap> mapboxMapProvider;

  private final Provider<Context> contextProvider;

  public LayersModule_ProvideTrackLayerFactory(LayersModule module,
      Provider<MapboxMap> mapboxMapProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.mapboxMapProvider = mapboxMapProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackLayerController get() {
    // Both providers are asked on every call and nothing is cached, so a fresh call to the module
    // happens each time get() runs.
    return provideTrackLayer(module, mapboxMapProvider.get(), contextProvider.get());
  }

  public static LayersModule_ProvideTrackLayerFactory create(LayersModule module,
      Provider<MapboxMap> mapboxMapProvider, Provider<Context> contextProvider) {
    return new LayersModule_ProvideTrackLayerFactory(module, mapboxMapProvider, contextProvider);
  }

  public static TrackLayerController provideTrackLayer(LayersModule instance, MapboxMap mapboxMap,
      Context context) {
    // Turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTrackLayer(mapboxMap, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
