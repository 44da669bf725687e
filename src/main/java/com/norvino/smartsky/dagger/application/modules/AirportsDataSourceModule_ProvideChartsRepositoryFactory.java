/*
 * Supplies ChartsRepository instances from the static, argument-free
 * AirportsDataSourceModule.provideChartsRepository, refusing a null result.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.repository.ChartsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AirportsDataSourceModule_ProvideChartsRepositoryFactory implements Factory<ChartsRepository> {
  /**
   * The factory has no fields, so create() always returns this single instance.
   */
  private static final AirportsDataSourceModule_ProvideChartsRepositoryFactory INSTANCE = new AirportsDataSourceModule_ProvideChartsRepositoryFactory();

  @Override
  public ChartsRepository get() {
    // The module method runs on each call; no repository is retained.
    return provideChartsRepository();
  }

  public static AirportsDataSourceModule_ProvideChartsRepositoryFactory create() {
    return INSTANCE;
  }

  public static ChartsRepository provideChartsRepository() {
    return Preconditions.checkNotNull(AirportsDataSourceModule.provideChartsRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
