/*
 * Supplies a RasterMapController by reading a MapboxMap and a FileManager from their providers and
 * handing them to LayersModule.provideRasterMapController. get() and the static
 * provideRasterMapController follow the same path, so both enforce that the module does not return
 * null.
 */
package com.norvino.smartsky.dagger.map.engine;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.norvino.smartsky.dagger.utils.FileManager;
import com.norvino.smartsky.engine.mapbox.raster.RasterMapController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayersModule_ProvideRasterMapControllerFactory implements Factory<RasterMapController> {
  private final LayersModule module;

  private final Provider<MapboxMap> mapboxMapProvider;

  private final Provider<FileManager> fileManagerProvider;

  public LayersModule_ProvideRasterMapControllerFactory(LayersModule module, Provider<MapboxMap> mapboxMapProvider, Provider<FileManager> fileManagerProvider) {
    this.module = module;
    this.mapboxMapProvider = mapboxMapProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public RasterMapController get() {
    // Both providers are read on every call, map first, and no result is cached in this factory.
    return provideRasterMapController(module, mapboxMapProvider.get(), fileManagerProvider.get());
  }

  public static LayersModule_ProvideRasterMapControllerFactory create(LayersModule module, Provider<MapboxMap> mapboxMapProvider, Provider<FileManager> fileManagerProvider) {
    return new LayersModule_ProvideRasterMapControllerFactory(module, mapboxMapProvider, fileManagerProvider);
  }

  public static RasterMapController provideRasterMapController(LayersModule instance, MapboxMap mapboxMap, FileManager fileManager) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideRasterMapController(mapboxMap, fileManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
