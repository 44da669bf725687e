/*
 * Produces a LocationLayerController from a MapboxMap, an ImageUtils and a LocationManager, read
 * from their providers and passed to provideLocationLayerController on the held LayersModule.
 * LocationManager is also an input of the DirectToLineController factory, and ImageUtils of the
 * ChartPlateLayerController factory. Whether those share one instance depends only on what their
 * providers return, since this factory keeps nothing between calls.
 */
package com.norvino.smartsky.dagger.map.engine;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.norvino.smartsky.dagger.utils.ImageUtils;
import com.norvino.smartsky.engine.mapbox.location.LocationLayerController;
import com.norvino.smartsky.navigation.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayersModule_ProvideLocationLayerControllerFactory implements Factory<LocationLayerController> {
  private final LayersModule module;

  private final Provider<MapboxMap> mapboxMapProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  private final Provider<LocationManager> locationManagerProvider;

  public LayersModule_ProvideLocationLayerControllerFactory(LayersModule module, Provider<MapboxMap> mapboxMapProvider, Provider<ImageUtils> imageUtilsProvider, Provider<LocationManager> locationManagerProvider) {
    this.module = module;
    this.mapboxMapProvider = mapboxMapProvider;
    this.imageUtilsProvider = imageUtilsProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public LocationLayerController get() {
    // Providers are read in the order map, image utilities, location manager, and all three are
    // read again on every call.
    return provideLocationLayerController(module, mapboxMapProvider.get(), imageUtilsProvider.get(), locationManagerProvider.get());
  }

  public static LayersModule_ProvideLocationLayerControllerFactory create(LayersModule module, Provider<MapboxMap> mapboxMapProvider, Provider<ImageUtils> imageUtilsProvider, Provider<LocationManager> locationManagerProvider) {
    return new LayersModule_ProvideLocationLayerControllerFactory(module, mapboxMapProvider, imageUtilsProvider, locationManagerProvider);
  }

  public static LocationLayerController provideLocationLayerController(LayersModule instance, MapboxMap mapboxMap, ImageUtils imageUtils, LocationManager locationManager) {
    // A null controller from the module becomes a NullPointerException with the fixed message.
    return Preconditions.checkNotNull(instance.provideLocationLayerController(mapboxMap, imageUtils, locationManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
