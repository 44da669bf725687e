/*
 * Supplies a SyncDataUseCase that RoutesDataModule builds from a RouteLocalDataSource and a
 * RouteRemoteDataSource. get() resolves the local source first and the remote one second, then
 * hands both to the static provideSyncDataUseCase, which null-checks the module's result. Both
 * source types are also produced by RoutesDataModule methods in this package, so this use case
 * sits at the top of that chain of route factories.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.route.local.RouteLocalDataSource;
import com.norvino.smartsky.data.route.remote.RouteRemoteDataSource;
import com.norvino.smartsky.domain.route.SyncDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoutesDataModule_ProvideSyncDataUseCaseFactory implements Factory<SyncDataUseCase> {
  private final Provider<RouteLocalDataSource> localDataSourceProvider;

  private final Provider<RouteRemoteDataSource> remoteDataSourceProvider;

  public RoutesDataModule_ProvideSyncDataUseCaseFactory(
      Provider<RouteLocalDataSource> localDataSourceProvider,
      Provider<RouteRemoteDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public SyncDataUseCase get() {
    return provideSyncDataUseCase(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static RoutesDataModule_ProvideSyncDataUseCaseFactory create(
      Provider<RouteLocalDataSource> localDataSourceProvider,
      Provider<RouteRemoteDataSource> remoteDataSourceProvider) {
    return new RoutesDataModule_ProvideSyncDataUseCaseFactory(
        localDataSourceProvider, remoteDataSourceProvider);
  }

  /**
   * Callers passing instances directly must give the local source first; the two parameters have
   * different types, so a swap will not compile.
   */
  public static SyncDataUseCase provideSyncDataUseCase(
      RouteLocalDataSource localDataSource, RouteRemoteDataSource remoteDataSource) {
    return Preconditions.checkNotNull(
        RoutesDataModule.provideSyncDataUseCase(localDataSource, remoteDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
