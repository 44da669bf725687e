/*
 * Supplies a RefreshRasterMapsUseCase from a local and a remote raster-map source, each resolved
 * from its provider whenever get() runs. Both go to
 * RasterMapsModule.provideRefreshRasterMapsUseCase through the static helper, which throws on a
 * null result. No built use case is cached, so every call goes back through the providers and the
 * module method.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.rastermaps.local.RasterMapsLocalDataSource;
import com.norvino.smartsky.data.rastermaps.remote.RasterMapsRemoteDataSource;
import com.norvino.smartsky.domain.rastermaps.RefreshRasterMapsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RasterMapsModule_ProvideRefreshRasterMapsUseCaseFactory implements Factory<RefreshRasterMapsUseCase> {
  private final Provider<RasterMapsLocalDataSource> localSourceProvider;

  private final Provider<RasterMapsRemoteDataSource> remoteSourceProvider;

  public RasterMapsModule_ProvideRefreshRasterMapsUseCaseFactory(Provider<RasterMapsLocalDataSource> localSourceProvider, Provider<RasterMapsRemoteDataSource> remoteSourceProvider) {
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public RefreshRasterMapsUseCase get() {
    // The local source is resolved before the remote one; if the local provider throws, the remote
    // provider is never consulted.
    return provideRefreshRasterMapsUseCase(localSourceProvider.get(), remoteSourceProvider.get());
  }

  public static RasterMapsModule_ProvideRefreshRasterMapsUseCaseFactory create(Provider<RasterMapsLocalDataSource> localSourceProvider, Provider<RasterMapsRemoteDataSource> remoteSourceProvider) {
    // Creates a new factory per call that holds the two providers as given.
    return new RasterMapsModule_ProvideRefreshRasterMapsUseCaseFactory(localSourceProvider, remoteSourceProvider);
  }

  public static RefreshRasterMapsUseCase provideRefreshRasterMapsUseCase(RasterMapsLocalDataSource localSource, RasterMapsRemoteDataSource remoteSource) {
    // The null check turns a missing use case into an immediate NullPointerException at the
    // injection point.
    return Preconditions.checkNotNull(RasterMapsModule.provideRefreshRasterMapsUseCase(localSource, remoteSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
