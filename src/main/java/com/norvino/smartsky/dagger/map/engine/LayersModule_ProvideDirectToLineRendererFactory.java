/*
 * Creates a DirectToLineRenderer from a MapboxMap and an Android Context, both read from providers
 * in get(), by calling provideDirectToLineRenderer on the held LayersModule. Its product type is a
 * dependency of the DirectToLineController factory in the same package.
 */
package com.norvino.smartsky.dagger.map.engine;

import android.content.Context;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.norvino.smartsky.engine.mapbox.route.DirectToLineRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayersModule_ProvideDirectToLineRendererFactory implements Factory<DirectToLineRenderer> {
  private final LayersModule module;

  private final Provider<MapboxMap> mapboxMapProvider;

  private final Provider<Context> contextProvider;

  public LayersModule_ProvideDirectToLineRendererFactory(LayersModule module, Provider<MapboxMap> mapboxMapProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.mapboxMapProvider = mapboxMapProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DirectToLineRenderer get() {
    // The map is read before the Context, and both are read on every call, as nothing is stored
    // between calls.
    return provideDirectToLineRenderer(module, mapboxMapProvider.get(), contextProvider.get());
  }

  public static LayersModule_ProvideDirectToLineRendererFactory create(LayersModule module, Provider<MapboxMap> mapboxMapProvider, Provider<Context> contextProvider) {
    return new LayersModule_ProvideDirectToLineRendererFactory(module, mapboxMapProvider, contextProvider);
  }

  public static DirectToLineRenderer provideDirectToLineRenderer(LayersModule instance, MapboxMap mapboxMap, Context context) {
    // A null renderer from the module triggers a NullPointerException with the fixed message.
    return Preconditions.checkNotNull(instance.provideDirectToLineRenderer(mapboxMap, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
