/*
 * Supplies a CartographyApi by resolving an OkHttpClient and a GsonConverterFactory and passing
 * them to ApiModule.provideCartographyApi on every get() call. The static helper guards against a
 * null result, and the factory caches nothing between calls.
 */
package com.norvino.smartsky.dagger.application.modules.network;

import com.norvino.smartsky.network.baiservices.CartographyApi;

import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideCartographyApiFactory implements Factory<CartographyApi> {
  private final Provider<OkHttpClient> defaultHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public ApiModule_ProvideCartographyApiFactory(Provider<OkHttpClient> defaultHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.defaultHttpClientProvider = defaultHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public CartographyApi get() {
    // Both dependencies are fetched anew per call, client first, then converter factory.
    return provideCartographyApi(defaultHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static ApiModule_ProvideCartographyApiFactory create(Provider<OkHttpClient> defaultHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new ApiModule_ProvideCartographyApiFactory(defaultHttpClientProvider, gsonConverterFactoryProvider);
  }

  public static CartographyApi provideCartographyApi(OkHttpClient defaultHttpClient, GsonConverterFactory gsonConverterFactory) {
    // Throws instead of returning null, so injection sites always receive an API instance.
    return Preconditions.checkNotNull(ApiModule.provideCartographyApi(defaultHttpClient, gsonConverterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
