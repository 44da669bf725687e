/*
 * Supplies an AirportsDownloadApi by resolving an OkHttpClient from the download-client provider
 * and passing it to ApiModule.provideDownloadAirportsApi. Unlike the JSON-backed APIs, no
 * converter factory is passed in.
 */
package com.norvino.smartsky.dagger.application.modules.network;

import com.norvino.smartsky.network.baiservices.airports.AirportsDownloadApi;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideDownloadAirportsApiFactory implements Factory<AirportsDownloadApi> {
  /**
   * Holds the provider for the download client; which OkHttpClient instance it returns is set by
   * the component's binding.
   */
  private final Provider<OkHttpClient> downloadHttpClientProvider;

  public ApiModule_ProvideDownloadAirportsApiFactory(Provider<OkHttpClient> downloadHttpClientProvider) {
    this.downloadHttpClientProvider = downloadHttpClientProvider;
  }

  @Override
  public AirportsDownloadApi get() {
    return provideDownloadAirportsApi(downloadHttpClientProvider.get());
  }

  public static ApiModule_ProvideDownloadAirportsApiFactory create(Provider<OkHttpClient> downloadHttpClientProvider) {
    return new ApiModule_ProvideDownloadAirportsApiFactory(downloadHttpClientProvider);
  }

  public static AirportsDownloadApi provideDownloadAirportsApi(OkHttpClient downloadHttpClient) {
    // Rejects a null result with a NullPointerException and this message.
    return Preconditions.checkNotNull(ApiModule.provideDownloadAirportsApi(downloadHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
