/*
 * Builds AirportRemoteDataSource instances from two network APIs, AirportsApi and
 * AirportsDownloadApi, by calling the static
 * AirportsDataSourceModule.provideAirportRemoteDataSource. The factory holds one provider per API
 * and no module object. get() resolves both and returns the module's result after a null check.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.airport.remote.AirportRemoteDataSource;
import com.norvino.smartsky.network.baiservices.airports.AirportsApi;
import com.norvino.smartsky.network.baiservices.airports.AirportsDownloadApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AirportsDataSourceModule_ProvideAirportRemoteDataSourceFactory implements Factory<AirportRemoteDataSource> {
  private final Provider<AirportsApi> airportsApiProvider;

  /**
   * Separate from airportsApiProvider: the two APIs are passed as distinct parameters, the general
   * one first and the download one second.
   */
  private final Provider<AirportsDownloadApi> airportDownloadApiProvider;

  public AirportsDataSourceModule_ProvideAirportRemoteDataSourceFactory(Provider<AirportsApi> airportsApiProvider, Provider<AirportsDownloadApi> airportDownloadApiProvider) {
    this.airportsApiProvider = airportsApiProvider;
    this.airportDownloadApiProvider = airportDownloadApiProvider;
  }

  @Override
  public AirportRemoteDataSource get() {
    // Both APIs are requested from their providers on every call, so each get() re-runs the module
    // method.
    return provideAirportRemoteDataSource(airportsApiProvider.get(), airportDownloadApiProvider.get());
  }

  public static AirportsDataSourceModule_ProvideAirportRemoteDataSourceFactory create(Provider<AirportsApi> airportsApiProvider, Provider<AirportsDownloadApi> airportDownloadApiProvider) {
    return new AirportsDataSourceModule_ProvideAirportRemoteDataSourceFactory(airportsApiProvider, airportDownloadApiProvider);
  }

  public static AirportRemoteDataSource provideAirportRemoteDataSource(AirportsApi airportsApi, AirportsDownloadApi airportDownloadApi) {
    // A null data source from the module is reported as NullPointerException with this message.
    return Preconditions.checkNotNull(AirportsDataSourceModule.provideAirportRemoteDataSource(airportsApi, airportDownloadApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
