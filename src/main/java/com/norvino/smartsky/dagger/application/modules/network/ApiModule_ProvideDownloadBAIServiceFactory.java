/*
 * Supplies a DownloadsApi by resolving an OkHttpClient from the download-client provider and
 * handing it to ApiModule.provideDownloadBAIService; the module method receives no converter
 * factory.
 */
package com.norvino.smartsky.dagger.application.modules.network;

import com.norvino.smartsky.network.baiservices.DownloadsApi;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideDownloadBAIServiceFactory implements Factory<DownloadsApi> {
  private final Provider<OkHttpClient> downloadHttpClientProvider;

  public ApiModule_ProvideDownloadBAIServiceFactory(Provider<OkHttpClient> downloadHttpClientProvider) {
    this.downloadHttpClientProvider = downloadHttpClientProvider;
  }

  @Override
  public DownloadsApi get() {
    // The client is looked up on each call, so the factory itself never keeps an API or client
    // between calls.
    return provideDownloadBAIService(downloadHttpClientProvider.get());
  }

  public static ApiModule_ProvideDownloadBAIServiceFactory create(Provider<OkHttpClient> downloadHttpClientProvider) {
    return new ApiModule_ProvideDownloadBAIServiceFactory(downloadHttpClientProvider);
  }

  public static DownloadsApi provideDownloadBAIService(OkHttpClient downloadHttpClient) {
    // The null check makes a missing API fail here rather than later at its first use.
    return Preconditions.checkNotNull(ApiModule.provideDownloadBAIService(downloadHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
