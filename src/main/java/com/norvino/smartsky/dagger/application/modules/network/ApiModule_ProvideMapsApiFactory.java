/*
 * Supplies MapsApi to the dependency graph by reading an OkHttpClient and a GsonConverterFactory
 * from their providers and passing them to the static ApiModule.provideMapsApi. No module instance
 * is needed because that method is static.
 */
package com.norvino.smartsky.dagger.application.modules.network;

import com.norvino.smartsky.network.baiapi.MapsApi;

import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideMapsApiFactory implements Factory<MapsApi> {
  private final Provider<OkHttpClient> defaultHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public ApiModule_ProvideMapsApiFactory(Provider<OkHttpClient> defaultHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.defaultHttpClientProvider = defaultHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public MapsApi get() {
    // The client provider is read before the converter provider, since Java evaluates arguments
    // left to right. Both are read again on every call because the factory stores no result.
    return provideMapsApi(defaultHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static ApiModule_ProvideMapsApiFactory create(Provider<OkHttpClient> defaultHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new ApiModule_ProvideMapsApiFactory(defaultHttpClientProvider, gsonConverterFactoryProvider);
  }

  public static MapsApi provideMapsApi(OkHttpClient defaultHttpClient, GsonConverterFactory gsonConverterFactory) {
    // Throws NullPointerException with the fixed message if the module method returns null.
    return Preconditions.checkNotNull(ApiModule.provideMapsApi(defaultHttpClient, gsonConverterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
