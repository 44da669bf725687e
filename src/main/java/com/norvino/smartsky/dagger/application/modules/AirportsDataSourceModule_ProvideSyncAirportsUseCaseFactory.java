/*
 * Builds SyncAirportsUseCase instances from a remote and a local airport data source via the
 * static AirportsDataSourceModule.provideSyncAirportsUseCase. The parameter order is remote first,
 * then local, the reverse of the aircraft sync factory. get() resolves the providers in that
 * order, and the helper null-checks the module's result.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.airport.local.AirportLocalDataSource;
import com.norvino.smartsky.data.airport.remote.AirportRemoteDataSource;
import com.norvino.smartsky.domain.airport.SyncAirportsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AirportsDataSourceModule_ProvideSyncAirportsUseCaseFactory implements Factory<SyncAirportsUseCase> {
  private final Provider<AirportRemoteDataSource> remoteDataSourceProvider;

  /**
   * Feeds the second parameter; the order matters only for readers, since the two types differ and
   * a swap would not compile.
   */
  private final Provider<AirportLocalDataSource> localDataSourceProvider;

  public AirportsDataSourceModule_ProvideSyncAirportsUseCaseFactory(Provider<AirportRemoteDataSource> remoteDataSourceProvider, Provider<AirportLocalDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public SyncAirportsUseCase get() {
    // Remote is resolved before local on each call, and the use case is built afresh every time.
    return provideSyncAirportsUseCase(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static AirportsDataSourceModule_ProvideSyncAirportsUseCaseFactory create(Provider<AirportRemoteDataSource> remoteDataSourceProvider, Provider<AirportLocalDataSource> localDataSourceProvider) {
    return new AirportsDataSourceModule_ProvideSyncAirportsUseCaseFactory(remoteDataSourceProvider, localDataSourceProvider);
  }

  public static SyncAirportsUseCase provideSyncAirportsUseCase(AirportRemoteDataSource remoteDataSource, AirportLocalDataSource localDataSource) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(AirportsDataSourceModule.provideSyncAirportsUseCase(remoteDataSource, localDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
