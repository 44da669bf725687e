/*
 * Supplies a RefreshNavDataUseCase built from a local and a remote navigation-data source, each
 * resolved from its own provider on every get() call. Both sources go to
 * NavDataModule.provideRefreshNavDataUseCase through the static helper, which turns a null result
 * into an exception. The factory keeps no state beyond the two providers.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.navdata.local.NavDataLocalDataSource;
import com.norvino.smartsky.data.navdata.remote.NavDataRemoteDataSource;
import com.norvino.smartsky.domain.navdata.RefreshNavDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavDataModule_ProvideRefreshNavDataUseCaseFactory implements Factory<RefreshNavDataUseCase> {
  private final Provider<NavDataLocalDataSource> localSourceProvider;

  private final Provider<NavDataRemoteDataSource> remoteSourceProvider;

  public NavDataModule_ProvideRefreshNavDataUseCaseFactory(Provider<NavDataLocalDataSource> localSourceProvider, Provider<NavDataRemoteDataSource> remoteSourceProvider) {
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public RefreshNavDataUseCase get() {
    // The local source is resolved before the remote one because arguments are evaluated left to
    // right; a failure in the local provider means the remote provider is never asked.
    return provideRefreshNavDataUseCase(localSourceProvider.get(), remoteSourceProvider.get());
  }

  public static NavDataModule_ProvideRefreshNavDataUseCaseFactory create(Provider<NavDataLocalDataSource> localSourceProvider, Provider<NavDataRemoteDataSource> remoteSourceProvider) {
    return new NavDataModule_ProvideRefreshNavDataUseCaseFactory(localSourceProvider, remoteSourceProvider);
  }

  public static RefreshNavDataUseCase provideRefreshNavDataUseCase(NavDataLocalDataSource localSource, NavDataRemoteDataSource remoteSource) {
    // The static helper can also be called directly with ready-made sources, bypassing the
    // providers while keeping the same null check.
    return Preconditions.checkNotNull(NavDataModule.provideRefreshNavDataUseCase(localSource, remoteSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
