/*
 * Supplies AirportsApi to the dependency graph. get() reads an OkHttpClient and a
 * GsonConverterFactory from their providers and passes both to the static
 * ApiModule.provideGetAirportsApi, so no module instance is held. Nothing is cached here, so each
 * get() call reads both providers again and calls the module method again.
 */
package com.norvino.smartsky.dagger.application.modules.network;

import com.norvino.smartsky.network.baiservices.airports.AirportsApi;

import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideGetAirportsApiFactory implements Factory<AirportsApi> {
  private final Provider<OkHttpClient> defaultHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public ApiModule_ProvideGetAirportsApiFactory(Provider<OkHttpClient> defaultHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.defaultHttpClientProvider = defaultHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public AirportsApi get() {
    return provideGetAirportsApi(defaultHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static ApiModule_ProvideGetAirportsApiFactory create(Provider<OkHttpClient> defaultHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new ApiModule_ProvideGetAirportsApiFactory(defaultHttpClientProvider, gsonConverterFactoryProvider);
  }

  public static AirportsApi provideGetAirportsApi(OkHttpClient defaultHttpClient, GsonConverterFactory gsonConverterFactory) {
    // A null from the module method is never returned: checkNotNull throws a NullPointerException
    // with the fixed message instead.
    return Preconditions.checkNotNull(ApiModule.provideGetAirportsApi(defaultHttpClient, gsonConverterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
