/*
 * Builds a RasterMapInstallManager from a FileUtils, a MultipleFileDownloadManager, and the remote
 * and local raster map data sources. All four stay behind providers until get() runs. At that
 * point they are resolved and passed to InstallManagersModule.provideNewRasterMapInstallManager,
 * whose result must not be null. No value is cached between calls. The MultipleFileDownloadManager
 * is the type that InstallManagersModule_ProvideMultipleFileDownloadManagerFactory produces.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.dagger.utils.FileUtils;
import com.norvino.smartsky.data.rastermaps.local.RasterMapsLocalDataSource;
import com.norvino.smartsky.data.rastermaps.remote.RasterMapsRemoteDataSource;
import com.norvino.smartsky.installManagers.managers.MultipleFileDownloadManager;
import com.norvino.smartsky.installManagers.managers.RasterMapInstallManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstallManagersModule_ProvideNewRasterMapInstallManagerFactory implements Factory<RasterMapInstallManager> {
  private final Provider<FileUtils> fileUtilsProvider;

  /**
   * Fetched on each get(). Whether a fresh download manager is built each time depends on how this
   * provider is scoped.
   */
  private final Provider<MultipleFileDownloadManager> multipleFileDownloadManagerProvider;

  private final Provider<RasterMapsRemoteDataSource> rasterMapsRemoteDataSourceProvider;

  private final Provider<RasterMapsLocalDataSource> rasterMapsLocalDataSourceProvider;

  public InstallManagersModule_ProvideNewRasterMapInstallManagerFactory(
      Provider<FileUtils> fileUtilsProvider,
      Provider<MultipleFileDownloadManager> multipleFileDownloadManagerProvider,
      Provider<RasterMapsRemoteDataSource> rasterMapsRemoteDataSourceProvider,
      Provider<RasterMapsLocalDataSource> rasterMapsLocalDataSourceProvider) {
    this.fileUtilsProvider = fileUtilsProvider;
    this.multipleFileDownloadManagerProvider = multipleFileDownloadManagerProvider;
    this.rasterMapsRemoteDataSourceProvider = rasterMapsRemoteDataSourceProvider;
    this.rasterMapsLocalDataSourceProvider = rasterMapsLocalDataSourceProvider;
  }

  @Override
  public RasterMapInstallManager get() {
    // The four values are fetched left to right, matching the module method's parameter order.
    return provideNewRasterMapInstallManager(fileUtilsProvider.get(), multipleFileDownloadManagerProvider.get(), rasterMapsRemoteDataSourceProvider.get(), rasterMapsLocalDataSourceProvider.get());
  }

  public static InstallManagersModule_ProvideNewRasterMapInstallManagerFactory create(
      Provider<FileUtils> fileUtilsProvider,
      Provider<MultipleFileDownloadManager> multipleFileDownloadManagerProvider,
      Provider<RasterMapsRemoteDataSource> rasterMapsRemoteDataSourceProvider,
      Provider<RasterMapsLocalDataSource> rasterMapsLocalDataSourceProvider) {
    // Mirrors the constructor, taking the same four providers in the same order.
    return new InstallManagersModule_ProvideNewRasterMapInstallManagerFactory(fileUtilsProvider, multipleFileDownloadManagerProvider, rasterMapsRemoteDataSourceProvider, rasterMapsLocalDataSourceProvider);
  }

  public static RasterMapInstallManager provideNewRasterMapInstallManager(FileUtils fileUtils,
      MultipleFileDownloadManager multipleFileDownloadManager,
      RasterMapsRemoteDataSource rasterMapsRemoteDataSource,
      RasterMapsLocalDataSource rasterMapsLocalDataSource) {
    // Throws with this message if the module method returns null, so callers of get() never
    // receive null.
    return Preconditions.checkNotNull(InstallManagersModule.provideNewRasterMapInstallManager(fileUtils, multipleFileDownloadManager, rasterMapsRemoteDataSource, rasterMapsLocalDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
