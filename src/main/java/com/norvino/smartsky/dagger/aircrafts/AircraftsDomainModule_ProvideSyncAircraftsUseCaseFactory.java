/*
 * Supplies SyncAircraftsUseCase instances by passing a local and a remote aircraft data source to
 * AircraftsDomainModule.provideSyncAircraftsUseCase. The constructor, reached through create(),
 * fixes the module and both providers. get() pulls one value from each provider and delegates to
 * the static helper, which calls the module and turns a null result into a NullPointerException.
 */
package com.norvino.smartsky.dagger.aircrafts;

import com.norvino.smartsky.data.aircraft.local.AircraftLocalDataSource;
import com.norvino.smartsky.data.aircraft.remote.AircraftRemoteDataSource;
import com.norvino.smartsky.domain.aircraft.SyncAircraftsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AircraftsDomainModule_ProvideSyncAircraftsUseCaseFactory implements Factory<SyncAircraftsUseCase> {
  private final AircraftsDomainModule module;

  private final Provider<AircraftLocalDataSource> localDataSourceProvider;

  private final Provider<AircraftRemoteDataSource> remoteDataSourceProvider;

  public AircraftsDomainModule_ProvideSyncAircraftsUseCaseFactory(AircraftsDomainModule module, Provider<AircraftLocalDataSource> localDataSourceProvider, Provider<AircraftRemoteDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public SyncAircraftsUseCase get() {
    // Java evaluates the arguments left to right, so on each call the local provider is resolved
    // before the remote one; the result is built anew every time rather than stored.
    return provideSyncAircraftsUseCase(module, localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static AircraftsDomainModule_ProvideSyncAircraftsUseCaseFactory create(AircraftsDomainModule module, Provider<AircraftLocalDataSource> localDataSourceProvider, Provider<AircraftRemoteDataSource> remoteDataSourceProvider) {
    return new AircraftsDomainModule_ProvideSyncAircraftsUseCaseFactory(module, localDataSourceProvider, remoteDataSourceProvider);
  }

  /**
   * Usable without a factory object: it takes the module instance and already-resolved
   * dependencies directly.
   */
  public static SyncAircraftsUseCase provideSyncAircraftsUseCase(AircraftsDomainModule instance, AircraftLocalDataSource localDataSource, AircraftRemoteDataSource remoteDataSource) {
    return Preconditions.checkNotNull(instance.provideSyncAircraftsUseCase(localDataSource, remoteDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
