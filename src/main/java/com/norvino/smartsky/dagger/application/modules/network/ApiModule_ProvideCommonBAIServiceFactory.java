/*
 * Supplies a CommonBaiAPI by resolving an OkHttpClient and a GsonConverterFactory from providers
 * and passing them to ApiModule.provideCommonBAIService. Each get() repeats the lookups and the
 * module call; a null result is rejected by the static helper.
 */
package com.norvino.smartsky.dagger.application.modules.network;

import com.norvino.smartsky.network.baiservices.CommonBaiAPI;

import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideCommonBAIServiceFactory implements Factory<CommonBaiAPI> {
  private final Provider<OkHttpClient> defaultHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public ApiModule_ProvideCommonBAIServiceFactory(Provider<OkHttpClient> defaultHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.defaultHttpClientProvider = defaultHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public CommonBaiAPI get() {
    // The client is requested before the converter factory; an exception from the client provider
    // skips the rest.
    return provideCommonBAIService(defaultHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static ApiModule_ProvideCommonBAIServiceFactory create(Provider<OkHttpClient> defaultHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new ApiModule_ProvideCommonBAIServiceFactory(defaultHttpClientProvider, gsonConverterFactoryProvider);
  }

  public static CommonBaiAPI provideCommonBAIService(OkHttpClient defaultHttpClient, GsonConverterFactory gsonConverterFactory) {
    // Null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(ApiModule.provideCommonBAIService(defaultHttpClient, gsonConverterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
