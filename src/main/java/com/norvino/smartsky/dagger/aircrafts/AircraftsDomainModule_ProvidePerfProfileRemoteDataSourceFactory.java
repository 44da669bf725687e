/*
 * Supplies PerfProfileRemoteDataSource by passing a PerformanceProfileApi from its provider to
 * AircraftsDomainModule. get() resolves the API on each call, and the static proxy takes one
 * directly. Both paths reject a null data source with NullPointerException.
 */
package com.norvino.smartsky.dagger.aircrafts;

import com.norvino.smartsky.data.aircraft.remote.PerfProfileRemoteDataSource;
import com.norvino.smartsky.network.baiservices.airrafts.PerformanceProfileApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AircraftsDomainModule_ProvidePerfProfileRemoteDataSourceFactory implements Factory<PerfProfileRemoteDataSource> {
  private final AircraftsDomainModule module;

  /**
   * Held unresolved until get() asks it for the API.
   */
  private final Provider<PerformanceProfileApi> apiProvider;

  public AircraftsDomainModule_ProvidePerfProfileRemoteDataSourceFactory(
      AircraftsDomainModule module, Provider<PerformanceProfileApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public PerfProfileRemoteDataSource get() {
    // One lookup and one module call per get(), with no caching, so any reuse depends on the
    // module or the provider.
    return Preconditions.checkNotNull(
        module.providePerfProfileRemoteDataSource(apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AircraftsDomainModule_ProvidePerfProfileRemoteDataSourceFactory create(
      AircraftsDomainModule module, Provider<PerformanceProfileApi> apiProvider) {
    return new AircraftsDomainModule_ProvidePerfProfileRemoteDataSourceFactory(module, apiProvider);
  }

  /** Proxies {@link AircraftsDomainModule#providePerfProfileRemoteDataSource(PerformanceProfileApi)}. */
  public static PerfProfileRemoteDataSource providePerfProfileRemoteDataSource(
      AircraftsDomainModule instance, PerformanceProfileApi api) {
    // Mirrors get() when the API is already at hand.
    return Preconditions.checkNotNull(
        instance.providePerfProfileRemoteDataSource(api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
