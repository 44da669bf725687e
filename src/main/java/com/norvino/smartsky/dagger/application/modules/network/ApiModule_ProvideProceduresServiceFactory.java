/*
 * Supplies a ProceduresApi to Dagger by handing an OkHttpClient and a GsonConverterFactory, each
 * drawn from its own provider, to the static ApiModule.provideProceduresService. The graph gets
 * the factory through create and then calls get. get resolves both providers on every call and
 * passes the results to the static provideProceduresService. That static method also serves
 * callers that already hold both objects, and it throws if ApiModule returns null.
 */
package com.norvino.smartsky.dagger.application.modules.network;

import com.norvino.smartsky.network.baiservices.ProceduresApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiModule_ProvideProceduresServiceFactory implements Factory<ProceduresApi> {
  /**
   * Nothing is cached here: each get asks this provider for a client again, so any reuse of one
   * client depends on how this provider was bound.
   */
  private final Provider<OkHttpClient> defaultHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public ApiModule_ProvideProceduresServiceFactory(
      Provider<OkHttpClient> defaultHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.defaultHttpClientProvider = defaultHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public ProceduresApi get() {
    return provideProceduresService(defaultHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static ApiModule_ProvideProceduresServiceFactory create(
      Provider<OkHttpClient> defaultHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new ApiModule_ProvideProceduresServiceFactory(defaultHttpClientProvider, gsonConverterFactoryProvider);
  }

  public static ProceduresApi provideProceduresService(
      OkHttpClient defaultHttpClient, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNull(
        ApiModule.provideProceduresService(defaultHttpClient, gsonConverterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
