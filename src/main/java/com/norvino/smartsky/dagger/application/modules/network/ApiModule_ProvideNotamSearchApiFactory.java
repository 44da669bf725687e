/*
 * Supplies NotamSearchApi by combining an OkHttpClient and a GsonConverterFactory, both pulled
 * from providers inside get(), through the static ApiModule.provideNotamSearchApi.
 */
package com.norvino.smartsky.dagger.application.modules.network;

import com.norvino.smartsky.network.baiservices.NotamSearchApi;

import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideNotamSearchApiFactory implements Factory<NotamSearchApi> {
  private final Provider<OkHttpClient> defaultHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public ApiModule_ProvideNotamSearchApiFactory(Provider<OkHttpClient> defaultHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.defaultHttpClientProvider = defaultHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public NotamSearchApi get() {
    // Each call reads both providers afresh and builds through the module method again, since
    // nothing is kept between calls. Whether the client is shared depends only on what its
    // provider returns.
    return provideNotamSearchApi(defaultHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static ApiModule_ProvideNotamSearchApiFactory create(Provider<OkHttpClient> defaultHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new ApiModule_ProvideNotamSearchApiFactory(defaultHttpClientProvider, gsonConverterFactoryProvider);
  }

  public static NotamSearchApi provideNotamSearchApi(OkHttpClient defaultHttpClient, GsonConverterFactory gsonConverterFactory) {
    // A null from the module becomes a NullPointerException with the fixed message rather than an
    // injected null.
    return Preconditions.checkNotNull(ApiModule.provideNotamSearchApi(defaultHttpClient, gsonConverterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
