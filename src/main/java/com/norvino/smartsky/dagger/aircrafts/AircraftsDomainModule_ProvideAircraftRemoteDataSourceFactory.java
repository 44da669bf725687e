/*
 * Supplies AircraftRemoteDataSource by passing an AircraftApi from its provider to
 * AircraftsDomainModule. get() resolves the API on each call, and the static proxy takes one
 * directly. Both throw NullPointerException on a null result.
 */
package com.norvino.smartsky.dagger.aircrafts;

import com.norvino.smartsky.data.aircraft.remote.AircraftRemoteDataSource;
import com.norvino.smartsky.network.baiservices.airrafts.AircraftApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AircraftsDomainModule_ProvideAircraftRemoteDataSourceFactory implements Factory<AircraftRemoteDataSource> {
  private final AircraftsDomainModule module;

  /**
   * The API is not resolved until get() runs.
   */
  private final Provider<AircraftApi> apiProvider;

  public AircraftsDomainModule_ProvideAircraftRemoteDataSourceFactory(
      AircraftsDomainModule module, Provider<AircraftApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AircraftRemoteDataSource get() {
    // One provider lookup and one module call per get(), with no caching in this class.
    return Preconditions.checkNotNull(
        module.provideAircraftRemoteDataSource(apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AircraftsDomainModule_ProvideAircraftRemoteDataSourceFactory create(
      AircraftsDomainModule module, Provider<AircraftApi> apiProvider) {
    return new AircraftsDomainModule_ProvideAircraftRemoteDataSourceFactory(module, apiProvider);
  }

  /** Proxies {@link AircraftsDomainModule#provideAircraftRemoteDataSource(AircraftApi)}. */
  public static AircraftRemoteDataSource provideAircraftRemoteDataSource(
      AircraftsDomainModule instance, AircraftApi api) {
    // Mirrors get() for callers that already hold the API.
    return Preconditions.checkNotNull(
        instance.provideAircraftRemoteDataSource(api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
