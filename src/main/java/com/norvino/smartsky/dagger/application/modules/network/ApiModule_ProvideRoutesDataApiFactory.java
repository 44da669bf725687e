/*
 * Supplies a RoutesDataApi by passing an OkHttpClient and a GsonConverterFactory, taken from two
 * providers, to the static ApiModule.provideRoutesDataApi. create wraps the providers in a new
 * factory. Each get resolves the client first and the converter factory second, then delegates
 * through the static provideRoutesDataApi, which callers may also use directly.
 */
package com.norvino.smartsky.dagger.application.modules.network;

import com.norvino.smartsky.network.baiservices.RoutesDataApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiModule_ProvideRoutesDataApiFactory implements Factory<RoutesDataApi> {
  private final Provider<OkHttpClient> defaultHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public ApiModule_ProvideRoutesDataApiFactory(
      Provider<OkHttpClient> defaultHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.defaultHttpClientProvider = defaultHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public RoutesDataApi get() {
    return provideRoutesDataApi(defaultHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static ApiModule_ProvideRoutesDataApiFactory create(
      Provider<OkHttpClient> defaultHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new ApiModule_ProvideRoutesDataApiFactory(defaultHttpClientProvider, gsonConverterFactoryProvider);
  }

  public static RoutesDataApi provideRoutesDataApi(
      OkHttpClient defaultHttpClient, GsonConverterFactory gsonConverterFactory) {
    // Preconditions.checkNotNull throws a NullPointerException carrying the message below when
    // ApiModule.provideRoutesDataApi returns null, so get never hands back null.
    return Preconditions.checkNotNull(
        ApiModule.provideRoutesDataApi(defaultHttpClient, gsonConverterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
