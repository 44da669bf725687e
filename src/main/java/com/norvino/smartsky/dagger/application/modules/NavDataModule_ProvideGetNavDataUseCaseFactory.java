/*
 * Builds a GetNavDataUseCase from a NavDataLocalDataSource, which is pulled from its provider
 * inside get() and passed to NavDataModule.provideGetNavDataUseCase. The local data source is the
 * type that NavDataModule_ProvideLocalDataSourceFactory produces.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.navdata.local.NavDataLocalDataSource;
import com.norvino.smartsky.domain.navdata.GetNavDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavDataModule_ProvideGetNavDataUseCaseFactory implements Factory<GetNavDataUseCase> {
  /**
   * Kept unresolved until get(), so a null provider only fails at that point.
   */
  private final Provider<NavDataLocalDataSource> localSourceProvider;

  public NavDataModule_ProvideGetNavDataUseCaseFactory(
      Provider<NavDataLocalDataSource> localSourceProvider) {
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public GetNavDataUseCase get() {
    return provideGetNavDataUseCase(localSourceProvider.get());
  }

  public static NavDataModule_ProvideGetNavDataUseCaseFactory create(
      Provider<NavDataLocalDataSource> localSourceProvider) {
    return new NavDataModule_ProvideGetNavDataUseCaseFactory(localSourceProvider);
  }

  public static GetNavDataUseCase provideGetNavDataUseCase(NavDataLocalDataSource localSource) {
    // Throws with this message instead of handing callers a null use case.
    return Preconditions.checkNotNull(NavDataModule.provideGetNavDataUseCase(localSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
