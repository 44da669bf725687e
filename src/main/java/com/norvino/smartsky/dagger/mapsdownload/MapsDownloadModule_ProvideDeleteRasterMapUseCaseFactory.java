/*
 * Supplies DeleteRasterMapUseCase instances from a FileUtils, a RasterMapsLocalDataSource and a
 * RasterMapsRemoteDataSource. Because MapsDownloadModule.provideDeleteRasterMapUseCase is static,
 * the factory holds no module instance, only the three providers. get() resolves the providers in
 * order, and the static provideDeleteRasterMapUseCase passes the values to the module method,
 * throwing NullPointerException if it returns null.
 */
package com.norvino.smartsky.dagger.mapsdownload;

import com.norvino.smartsky.dagger.utils.FileUtils;
import com.norvino.smartsky.data.rastermaps.local.RasterMapsLocalDataSource;
import com.norvino.smartsky.data.rastermaps.remote.RasterMapsRemoteDataSource;
import com.norvino.smartsky.domain.rastermaps.DeleteRasterMapUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapsDownloadModule_ProvideDeleteRasterMapUseCaseFactory implements Factory<DeleteRasterMapUseCase> {
  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<RasterMapsLocalDataSource> rasterMapsLocalDataSourceProvider;

  private final Provider<RasterMapsRemoteDataSource> rasterMapsRemoteDataSourceProvider;

  public MapsDownloadModule_ProvideDeleteRasterMapUseCaseFactory(
      Provider<FileUtils> fileUtilsProvider,
      Provider<RasterMapsLocalDataSource> rasterMapsLocalDataSourceProvider,
      Provider<RasterMapsRemoteDataSource> rasterMapsRemoteDataSourceProvider) {
    this.fileUtilsProvider = fileUtilsProvider;
    this.rasterMapsLocalDataSourceProvider = rasterMapsLocalDataSourceProvider;
    this.rasterMapsRemoteDataSourceProvider = rasterMapsRemoteDataSourceProvider;
  }

  @Override
  public DeleteRasterMapUseCase get() {
    // Each call resolves fileUtils, then the local source, then the remote source, and builds a
    // new result through the module; nothing is kept in this class.
    return provideDeleteRasterMapUseCase(fileUtilsProvider.get(), rasterMapsLocalDataSourceProvider.get(), rasterMapsRemoteDataSourceProvider.get());
  }

  public static MapsDownloadModule_ProvideDeleteRasterMapUseCaseFactory create(
      Provider<FileUtils> fileUtilsProvider,
      Provider<RasterMapsLocalDataSource> rasterMapsLocalDataSourceProvider,
      Provider<RasterMapsRemoteDataSource> rasterMapsRemoteDataSourceProvider) {
    return new MapsDownloadModule_ProvideDeleteRasterMapUseCaseFactory(fileUtilsProvider, rasterMapsLocalDataSourceProvider, rasterMapsRemoteDataSourceProvider);
  }

  /**
   * Needs no module argument, unlike the RouteSelectionModule factories, because the module method
   * is called statically.
   */
  public static DeleteRasterMapUseCase provideDeleteRasterMapUseCase(FileUtils fileUtils,
      RasterMapsLocalDataSource rasterMapsLocalDataSource,
      RasterMapsRemoteDataSource rasterMapsRemoteDataSource) {
    return Preconditions.checkNotNull(MapsDownloadModule.provideDeleteRasterMapUseCase(fileUtils, rasterMapsLocalDataSource, rasterMapsRemoteDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
