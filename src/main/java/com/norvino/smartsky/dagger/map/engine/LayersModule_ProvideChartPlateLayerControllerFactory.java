/*
 * Creates a ChartPlateLayerController by passing a MapboxMap and an ImageUtils, both read from
 * providers in get(), to provideChartPlateLayerController on the held LayersModule. The MapboxMap
 * type comes from the Mapbox Android SDK. The controller can only be built once that provider
 * returns a map; this factory neither waits nor checks.
 */
package com.norvino.smartsky.dagger.map.engine;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.norvino.smartsky.dagger.utils.ImageUtils;
import com.norvino.smartsky.engine.mapbox.charts.ChartPlateLayerController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayersModule_ProvideChartPlateLayerControllerFactory implements Factory<ChartPlateLayerController> {
  private final LayersModule module;

  private final Provider<MapboxMap> mapboxMapProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  public LayersModule_ProvideChartPlateLayerControllerFactory(LayersModule module, Provider<MapboxMap> mapboxMapProvider, Provider<ImageUtils> imageUtilsProvider) {
    this.module = module;
    this.mapboxMapProvider = mapboxMapProvider;
    this.imageUtilsProvider = imageUtilsProvider;
  }

  @Override
  public ChartPlateLayerController get() {
    // The map is read before the image utilities, and each call reads both again since nothing is
    // cached.
    return provideChartPlateLayerController(module, mapboxMapProvider.get(), imageUtilsProvider.get());
  }

  public static LayersModule_ProvideChartPlateLayerControllerFactory create(LayersModule module, Provider<MapboxMap> mapboxMapProvider, Provider<ImageUtils> imageUtilsProvider) {
    return new LayersModule_ProvideChartPlateLayerControllerFactory(module, mapboxMapProvider, imageUtilsProvider);
  }

  public static ChartPlateLayerController provideChartPlateLayerController(LayersModule instance, MapboxMap mapboxMap, ImageUtils imageUtils) {
    // Null is refused with a NullPointerException carrying the fixed message.
    return Preconditions.checkNotNull(instance.provideChartPlateLayerController(mapboxMap, imageUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
