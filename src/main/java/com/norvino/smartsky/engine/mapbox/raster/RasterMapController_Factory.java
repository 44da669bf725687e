/*
 * Builds RasterMapController instances for Dagger from a FileManager provider and a MapboxMap
 * provider. create wraps the providers in a factory. get resolves both providers and delegates to
 * newInstance, which calls the controller's constructor with the file manager first and the map
 * second.
 */
package com.norvino.smartsky.engine.mapbox.raster;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.norvino.smartsky.dagger.utils.FileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RasterMapController_Factory implements Factory<RasterMapController> {
  private final Provider<FileManager> fileManagerProvider;

  private final Provider<MapboxMap> mapboxMapProvider;

  public RasterMapController_Factory(Provider<FileManager> fileManagerProvider,
      Provider<MapboxMap> mapboxMapProvider) {
    this.fileManagerProvider = fileManagerProvider;
    this.mapboxMapProvider = mapboxMapProvider;
  }

  /**
   * A new controller is built on every call, each time with fresh lookups from both providers.
   */
  @Override
  public RasterMapController get() {
    return newInstance(fileManagerProvider.get(), mapboxMapProvider.get());
  }

  public static RasterMapController_Factory create(Provider<FileManager> fileManagerProvider,
      Provider<MapboxMap> mapboxMapProvider) {
    return new RasterMapController_Factory(fileManagerProvider, mapboxMapProvider);
  }

  public static RasterMapController newInstance(FileManager fileManager, MapboxMap mapboxMap) {
    return new RasterMapController(fileManager, mapboxMap);
  }
}
