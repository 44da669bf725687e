/*
 * Supplies a RasterMapsLocalDataSource from the dependency-free
 * RasterMapsModule.provideLocalDataSource through one shared stateless factory.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.rastermaps.local.RasterMapsLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RasterMapsModule_ProvideLocalDataSourceFactory implements Factory<RasterMapsLocalDataSource> {
  /**
   * Shared by all create() calls, since no providers are stored.
   */
  private static final RasterMapsModule_ProvideLocalDataSourceFactory INSTANCE = new RasterMapsModule_ProvideLocalDataSourceFactory();

  @Override
  public RasterMapsLocalDataSource get() {
    return provideLocalDataSource();
  }

  public static RasterMapsModule_ProvideLocalDataSourceFactory create() {
    return INSTANCE;
  }

  public static RasterMapsLocalDataSource provideLocalDataSource() {
    return Preconditions.checkNotNull(RasterMapsModule.provideLocalDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
