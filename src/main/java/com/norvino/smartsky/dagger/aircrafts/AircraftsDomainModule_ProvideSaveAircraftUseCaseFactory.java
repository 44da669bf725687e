/*
 * Supplies SaveAircraftUseCase instances by calling
 * AircraftsDomainModule.provideSaveAircraftUseCase with a local and a remote aircraft data source.
 * create() or the constructor stores the module and the two providers. Each get() resolves both
 * providers in that order and passes them to the static provideSaveAircraftUseCase, which invokes
 * the module method and rejects a null result.
 */
package com.norvino.smartsky.dagger.aircrafts;

import com.norvino.smartsky.data.aircraft.local.AircraftLocalDataSource;
import com.norvino.smartsky.data.aircraft.remote.AircraftRemoteDataSource;
import com.norvino.smartsky.domain.aircraft.SaveAircraftUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AircraftsDomainModule_ProvideSaveAircraftUseCaseFactory implements Factory<SaveAircraftUseCase> {
  /**
   * Module whose provideSaveAircraftUseCase builds the result; that is an instance method, so the
   * factory must keep the object to call it.
   */
  private final AircraftsDomainModule module;

  private final Provider<AircraftLocalDataSource> localDataSourceProvider;

  private final Provider<AircraftRemoteDataSource> remoteDataSourceProvider;

  public AircraftsDomainModule_ProvideSaveAircraftUseCaseFactory(AircraftsDomainModule module, Provider<AircraftLocalDataSource> localDataSourceProvider, Provider<AircraftRemoteDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public SaveAircraftUseCase get() {
    // Nothing is cached here: every call resolves both providers afresh and invokes the module
    // method again.
    return provideSaveAircraftUseCase(module, localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static AircraftsDomainModule_ProvideSaveAircraftUseCaseFactory create(AircraftsDomainModule module, Provider<AircraftLocalDataSource> localDataSourceProvider, Provider<AircraftRemoteDataSource> remoteDataSourceProvider) {
    return new AircraftsDomainModule_ProvideSaveAircraftUseCaseFactory(module, localDataSourceProvider, remoteDataSourceProvider);
  }

  public static SaveAircraftUseCase provideSaveAircraftUseCase(AircraftsDomainModule instance, AircraftLocalDataSource localDataSource, AircraftRemoteDataSource remoteDataSource) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideSaveAircraftUseCase(localDataSource, remoteDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
