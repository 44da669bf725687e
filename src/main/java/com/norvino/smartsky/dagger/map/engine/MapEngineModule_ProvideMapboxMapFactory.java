/*
 * Supplies the MapboxMap by calling MapEngineModule.provideMapboxMap, which takes no arguments.
 * get() calls the static provideMapboxMap, which rejects a null result.
 */
package com.norvino.smartsky.dagger.map.engine;

import com.mapbox.mapboxsdk.maps.MapboxMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapEngineModule_ProvideMapboxMapFactory implements Factory<MapboxMap> {
  private final MapEngineModule module;

  public MapEngineModule_ProvideMapboxMapFactory(MapEngineModule module) {
    this.module = module;
  }

  @Override
  public MapboxMap get() {
    return provideMapboxMap(module);
  }

  public static MapEngineModule_ProvideMapboxMapFactory create(MapEngineModule module) {
    return new MapEngineModule_ProvideMapboxMapFactory(module);
  }

  public static MapboxMap provideMapboxMap(MapEngineModule instance) {
    // The module is called again on each get(). A null result throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideMapboxMap(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
