/*
 * Produces NavDataApi for injection. get() fetches an OkHttpClient and a GsonConverterFactory from
 * the stored providers, hands them to the static ApiModule.provideNavDataApi, then rejects a null
 * result.
 */
package com.norvino.smartsky.dagger.application.modules.network;

import com.norvino.smartsky.network.baiservices.navdata.NavDataApi;

import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideNavDataApiFactory implements Factory<NavDataApi> {
  private final Provider<OkHttpClient> defaultHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  /**
   * Stores the providers without checking them, so a null provider only fails later, with a
   * NullPointerException when get() calls it.
   */
  public ApiModule_ProvideNavDataApiFactory(Provider<OkHttpClient> defaultHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.defaultHttpClientProvider = defaultHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public NavDataApi get() {
    // Reads the client provider and then the converter provider on every call, since nothing is
    // cached between calls.
    return provideNavDataApi(defaultHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  /**
   * Same as calling the constructor; both paths leave the providers unread until get() runs.
   */
  public static ApiModule_ProvideNavDataApiFactory create(Provider<OkHttpClient> defaultHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new ApiModule_ProvideNavDataApiFactory(defaultHttpClientProvider, gsonConverterFactoryProvider);
  }

  public static NavDataApi provideNavDataApi(OkHttpClient defaultHttpClient, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNull(ApiModule.provideNavDataApi(defaultHttpClient, gsonConverterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
