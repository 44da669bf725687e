/*
 * Supplies SearchTypeUseCase instances from AircraftsDomainModule using only the remote aircraft
 * data source. get() resolves the remote provider and hands it, with the stored module, to the
 * static provideSearchTypeUseCase, which calls the module and rejects null.
 */
package com.norvino.smartsky.dagger.aircrafts;

import com.norvino.smartsky.data.aircraft.remote.AircraftRemoteDataSource;
import com.norvino.smartsky.domain.aircraft.SearchTypeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AircraftsDomainModule_ProvideSearchTypeUseCaseFactory implements Factory<SearchTypeUseCase> {
  private final AircraftsDomainModule module;

  private final Provider<AircraftRemoteDataSource> remoteDataSourceProvider;

  public AircraftsDomainModule_ProvideSearchTypeUseCaseFactory(AircraftsDomainModule module, Provider<AircraftRemoteDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public SearchTypeUseCase get() {
    // Each call fetches a remote data source from its provider and calls the module method again;
    // this factory keeps no result.
    return provideSearchTypeUseCase(module, remoteDataSourceProvider.get());
  }

  public static AircraftsDomainModule_ProvideSearchTypeUseCaseFactory create(AircraftsDomainModule module, Provider<AircraftRemoteDataSource> remoteDataSourceProvider) {
    return new AircraftsDomainModule_ProvideSearchTypeUseCaseFactory(module, remoteDataSourceProvider);
  }

  public static SearchTypeUseCase provideSearchTypeUseCase(AircraftsDomainModule instance, AircraftRemoteDataSource remoteDataSource) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideSearchTypeUseCase(remoteDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
