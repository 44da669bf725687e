/*
 * Builds MapOverlayController instances for dependency injection. get() pulls a MapboxMap from the
 * provider on every call and passes it to newInstance, so each call yields a new controller. The
 * static newInstance does the same without a provider.
 */
package com.norvino.smartsky.engine.mapbox;

import com.mapbox.mapboxsdk.maps.MapboxMap;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapOverlayController_Factory implements Factory<MapOverlayController> {
  private final Provider<MapboxMap> mapboxMapProvider;

  public MapOverlayController_Factory(Provider<MapboxMap> mapboxMapProvider) {
    this.mapboxMapProvider = mapboxMapProvider;
  }

  @Override
  public MapOverlayController get() {
    return newInstance(mapboxMapProvider.get());
  }

  public static MapOverlayController_Factory create(Provider<MapboxMap> mapboxMapProvider) {
    return new MapOverlayController_Factory(mapboxMapProvider);
  }

  public static MapOverlayController newInstance(MapboxMap mapboxMap) {
    return new MapOverlayController(mapboxMap);
  }
}
