/*
 * Supplies a NavDataLayerController by collecting five inputs from their providers: the map, the
 * asset manager, a FileManager, the local nav data source and the NOTAM mbtiles repository. These
 * are passed to LayersModule.provideNavDataLayerController. The factory holds only the module and
 * the providers and stores no built controller, so each get() returns whatever the module gives
 * for that call. The static create and provideNavDataLayerController methods let callers build the
 * factory, or run the module method, without going through get().
 */
package com.norvino.smartsky.dagger.map.engine;

import android.content.res.AssetManager;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.norvino.smartsky.dagger.utils.FileManager;
import com.norvino.smartsky.data.navdata.local.NavDataLocalDataSource;
import com.norvino.smartsky.engine.mapbox.navdata.NavDataLayerController;
import com.norvino.smartsky.repository.NotamMbtilesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayersModule_ProvideNavDataLayerControllerFactory implements Factory<NavDataLayerController> {
  private final LayersModule module;

  private final Provider<MapboxMap> mapboxMapProvider;

  private final Provider<AssetManager> assetsManagerProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<NavDataLocalDataSource> navDataRepositoryProvider;

  private final Provider<NotamMbtilesRepository> notamMbtilesRepositoryProvider;

  public LayersModule_ProvideNavDataLayerControllerFactory(LayersModule module, Provider<MapboxMap> mapboxMapProvider, Provider<AssetManager> assetsManagerProvider, Provider<FileManager> fileManagerProvider, Provider<NavDataLocalDataSource> navDataRepositoryProvider, Provider<NotamMbtilesRepository> notamMbtilesRepositoryProvider) {
    this.module = module;
    this.mapboxMapProvider = mapboxMapProvider;
    this.assetsManagerProvider = assetsManagerProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.navDataRepositoryProvider = navDataRepositoryProvider;
    this.notamMbtilesRepositoryProvider = notamMbtilesRepositoryProvider;
  }

  @Override
  public NavDataLayerController get() {
    // Providers are queried in parameter order, which Java's left-to-right argument evaluation
    // fixes. If one of them throws, the later ones are not reached and no controller is built.
    return provideNavDataLayerController(module, mapboxMapProvider.get(), assetsManagerProvider.get(), fileManagerProvider.get(), navDataRepositoryProvider.get(), notamMbtilesRepositoryProvider.get());
  }

  public static LayersModule_ProvideNavDataLayerControllerFactory create(LayersModule module, Provider<MapboxMap> mapboxMapProvider, Provider<AssetManager> assetsManagerProvider, Provider<FileManager> fileManagerProvider, Provider<NavDataLocalDataSource> navDataRepositoryProvider, Provider<NotamMbtilesRepository> notamMbtilesRepositoryProvider) {
    return new LayersModule_ProvideNavDataLayerControllerFactory(module, mapboxMapProvider, assetsManagerProvider, fileManagerProvider, navDataRepositoryProvider, notamMbtilesRepositoryProvider);
  }

  public static NavDataLayerController provideNavDataLayerController(LayersModule instance, MapboxMap mapboxMap, AssetManager assetsManager, FileManager fileManager, NavDataLocalDataSource navDataRepository, NotamMbtilesRepository notamMbtilesRepository) {
    // The module's result is checked before it is returned. A null becomes a NullPointerException
    // with the message below, so callers never receive a null controller from this method.
    return Preconditions.checkNotNull(instance.provideNavDataLayerController(mapboxMap, assetsManager, fileManager, navDataRepository, notamMbtilesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
