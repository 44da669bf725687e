/*
 * Builds a MeteoApi on demand by passing the OkHttpClient and GsonConverterFactory taken from its
 * two providers to the static ApiModule.provideMeteoApi. The factory keeps only the two providers
 * and no built value, so each repeated get() call runs the module method once more.
 */
package com.norvino.smartsky.dagger.application.modules.network;

import com.norvino.smartsky.network.baiservices.MeteoApi;

import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideMeteoApiFactory implements Factory<MeteoApi> {
  private final Provider<OkHttpClient> defaultHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public ApiModule_ProvideMeteoApiFactory(Provider<OkHttpClient> defaultHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.defaultHttpClientProvider = defaultHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public MeteoApi get() {
    return provideMeteoApi(defaultHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static ApiModule_ProvideMeteoApiFactory create(Provider<OkHttpClient> defaultHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new ApiModule_ProvideMeteoApiFactory(defaultHttpClientProvider, gsonConverterFactoryProvider);
  }

  /**
   * Also usable without providers: a caller with both instances in hand can call this directly and
   * gets the same null check, a NullPointerException with the fixed message.
   */
  public static MeteoApi provideMeteoApi(OkHttpClient defaultHttpClient, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNull(ApiModule.provideMeteoApi(defaultHttpClient, gsonConverterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
