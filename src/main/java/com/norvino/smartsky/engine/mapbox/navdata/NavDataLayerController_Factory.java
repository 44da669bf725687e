/*
 * Builds NavDataLayerController instances for dependency injection. It holds five dependency
 * providers, and each get() call pulls a value from each of them and passes them, in constructor
 * order, to newInstance. create wraps a set of providers into a factory, while newInstance builds
 * a controller directly from ready values.
 */
package com.norvino.smartsky.engine.mapbox.navdata;

import android.content.res.AssetManager;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.norvino.smartsky.dagger.utils.FileManager;
import com.norvino.smartsky.data.navdata.local.NavDataLocalDataSource;
import com.norvino.smartsky.repository.NotamMbtilesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavDataLayerController_Factory implements Factory<NavDataLayerController> {
  /**
   * Providers are stored instead of values so that each get() call resolves its dependencies at
   * that moment. Whether the same objects come back depends on how each provider is set up.
   */
  private final Provider<MapboxMap> mapboxMapProvider;

  private final Provider<AssetManager> assetsManagerProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<NavDataLocalDataSource> navDataRepositoryProvider;

  private final Provider<NotamMbtilesRepository> notamMbtilesRepositoryProvider;

  public NavDataLayerController_Factory(
      Provider<MapboxMap> mapboxMapProvider,
      Provider<AssetManager> assetsManagerProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<NavDataLocalDataSource> navDataRepositoryProvider,
      Provider<NotamMbtilesRepository> notamMbtilesRepositoryProvider) {
    this.mapboxMapProvider = mapboxMapProvider;
    this.assetsManagerProvider = assetsManagerProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.navDataRepositoryProvider = navDataRepositoryProvider;
    this.notamMbtilesRepositoryProvider = notamMbtilesRepositoryProvider;
  }

  @Override
  public NavDataLayerController get() {
    // Every call constructs a new controller, since no instance is cached here. The providers are
    // queried in the order of the constructor's parameters.
    return newInstance(
        mapboxMapProvider.get(),
        assetsManagerProvider.get(),
        fileManagerProvider.get(),
        navDataRepositoryProvider.get(),
        notamMbtilesRepositoryProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor. The providers must be passed in
   * the order listed, because all five are distinct types only by their generic argument.
   */
  public static NavDataLayerController_Factory create(
      Provider<MapboxMap> mapboxMapProvider,
      Provider<AssetManager> assetsManagerProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<NavDataLocalDataSource> navDataRepositoryProvider,
      Provider<NotamMbtilesRepository> notamMbtilesRepositoryProvider) {
    return new NavDataLayerController_Factory(
        mapboxMapProvider,
            assetsManagerProvider,
            fileManagerProvider,
            navDataRepositoryProvider,
            notamMbtilesRepositoryProvider);
  }

  /**
   * Argument order must match the NavDataLayerController constructor. The parameter named
   * navDataRepository carries a NavDataLocalDataSource, not a repository type.
   */
  public static NavDataLayerController newInstance(
      MapboxMap mapboxMap, AssetManager assetsManager, FileManager fileManager, NavDataLocalDataSource navDataRepository, NotamMbtilesRepository notamMbtilesRepository) {
    return new NavDataLayerController(mapboxMap, assetsManager, fileManager, navDataRepository, notamMbtilesRepository);
  }
}
