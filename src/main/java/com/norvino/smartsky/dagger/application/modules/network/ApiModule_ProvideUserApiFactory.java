/*
 * Supplies a UserApi by delegating to the static ApiModule.provideUserApi with an OkHttpClient and
 * a GsonConverterFactory resolved from providers. The static provideUserApi rejects a null result
 * with a NullPointerException.
 */
package com.norvino.smartsky.dagger.application.modules.network;

import com.norvino.smartsky.network.baiservices.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiModule_ProvideUserApiFactory implements Factory<UserApi> {
  private final Provider<OkHttpClient> defaultHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public ApiModule_ProvideUserApiFactory(
      Provider<OkHttpClient> defaultHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.defaultHttpClientProvider = defaultHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public UserApi get() {
    // The client provider is resolved before the converter provider. Both are fetched on every
    // get, and ApiModule.provideUserApi is invoked again each time, because this factory caches
    // nothing.
    return provideUserApi(defaultHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static ApiModule_ProvideUserApiFactory create(
      Provider<OkHttpClient> defaultHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new ApiModule_ProvideUserApiFactory(defaultHttpClientProvider, gsonConverterFactoryProvider);
  }

  public static UserApi provideUserApi(
      OkHttpClient defaultHttpClient, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNull(
        ApiModule.provideUserApi(defaultHttpClient, gsonConverterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
