/*
 * Supplies an AircraftApi by resolving an OkHttpClient and a Gson GsonConverterFactory from their
 * providers and handing both to ApiModule.provideAircraftsApi. Each get() call resolves both again
 * and delegates to the static helper, which throws on a null result; the factory keeps only the
 * providers.
 */
package com.norvino.smartsky.dagger.application.modules.network;

import com.norvino.smartsky.network.baiservices.airrafts.AircraftApi;

import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideAircraftsApiFactory implements Factory<AircraftApi> {
  /**
   * Named for the default client; the OkHttpClient it yields is whatever binding the component
   * supplies for this provider.
   */
  private final Provider<OkHttpClient> defaultHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public ApiModule_ProvideAircraftsApiFactory(Provider<OkHttpClient> defaultHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.defaultHttpClientProvider = defaultHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public AircraftApi get() {
    // The HTTP client is resolved before the converter factory, following left-to-right argument
    // evaluation.
    return provideAircraftsApi(defaultHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static ApiModule_ProvideAircraftsApiFactory create(Provider<OkHttpClient> defaultHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new ApiModule_ProvideAircraftsApiFactory(defaultHttpClientProvider, gsonConverterFactoryProvider);
  }

  public static AircraftApi provideAircraftsApi(OkHttpClient defaultHttpClient, GsonConverterFactory gsonConverterFactory) {
    // A null API from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(ApiModule.provideAircraftsApi(defaultHttpClient, gsonConverterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
