/*
 * Dagger factory that builds a TrackLayerController from a MapboxMap and an Android Context. get()
 * reads both providers again on every call, so each call returns a new controller.
 */
package com.norvino.smartsky.engine.mapbox.track;

import android.content.Context;

import com.mapbox.mapboxsdk.maps.MapboxMap;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackLayerController_Factory implements Factory<TrackLayerController> {
  private final Provider<MapboxMap> mapboxMapProvider;

  private final Provider<Context> contextProvider;

  public TrackLayerController_Factory(Provider<MapboxMap> mapboxMapProvider,
      Provider<Context> contextProvider) {
    this.mapboxMapProvider = mapboxMapProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackLayerController get() {
    return new TrackLayerController(mapboxMapProvider.get(), contextProvider.get());
  }

  public static TrackLayerController_Factory create(Provider<MapboxMap> mapboxMapProvider,
      Provider<Context> contextProvider) {
    return new TrackLayerController_Factory(mapboxMapProvider, contextProvider);
  }

  /**
   * Takes ready values instead of providers, for callers that already hold the map and context.
   */
  public static TrackLayerController newInstance(MapboxMap mapboxMap, Context context) {
    return new TrackLayerController(mapboxMap, context);
  }
}
