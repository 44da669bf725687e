/*
 * Supplies a GetRasterMapsUseCase by resolving a RasterMapsLocalDataSource from its provider and
 * passing it to RasterMapsModule.provideGetRasterMapsUseCase. Each get() repeats both steps, and a
 * null result is rejected by the static helper.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.rastermaps.local.RasterMapsLocalDataSource;
import com.norvino.smartsky.domain.rastermaps.GetRasterMapsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RasterMapsModule_ProvideGetRasterMapsUseCaseFactory implements Factory<GetRasterMapsUseCase> {
  private final Provider<RasterMapsLocalDataSource> localSourceProvider;

  public RasterMapsModule_ProvideGetRasterMapsUseCaseFactory(Provider<RasterMapsLocalDataSource> localSourceProvider) {
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public GetRasterMapsUseCase get() {
    // The local source is looked up on each call; sharing it with other raster-map consumers
    // depends on its provider.
    return provideGetRasterMapsUseCase(localSourceProvider.get());
  }

  public static RasterMapsModule_ProvideGetRasterMapsUseCaseFactory create(Provider<RasterMapsLocalDataSource> localSourceProvider) {
    return new RasterMapsModule_ProvideGetRasterMapsUseCaseFactory(localSourceProvider);
  }

  public static GetRasterMapsUseCase provideGetRasterMapsUseCase(RasterMapsLocalDataSource localSource) {
    // Throws NullPointerException with this message rather than returning null.
    return Preconditions.checkNotNull(RasterMapsModule.provideGetRasterMapsUseCase(localSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
