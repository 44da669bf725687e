/*
 * Supplies a UserGuideApi by resolving an OkHttpClient from the download-client provider and
 * passing it to ApiModule.provideDownloadUserGuideService, with no converter factory involved.
 */
package com.norvino.smartsky.dagger.application.modules.network;

import com.norvino.smartsky.network.baiservices.UserGuideApi;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideDownloadUserGuideServiceFactory implements Factory<UserGuideApi> {
  private final Provider<OkHttpClient> downloadHttpClientProvider;

  public ApiModule_ProvideDownloadUserGuideServiceFactory(Provider<OkHttpClient> downloadHttpClientProvider) {
    this.downloadHttpClientProvider = downloadHttpClientProvider;
  }

  @Override
  public UserGuideApi get() {
    // Resolves the client again on every call; reuse of the resulting API depends on the module
    // method or an enclosing scope.
    return provideDownloadUserGuideService(downloadHttpClientProvider.get());
  }

  public static ApiModule_ProvideDownloadUserGuideServiceFactory create(Provider<OkHttpClient> downloadHttpClientProvider) {
    return new ApiModule_ProvideDownloadUserGuideServiceFactory(downloadHttpClientProvider);
  }

  public static UserGuideApi provideDownloadUserGuideService(OkHttpClient downloadHttpClient) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(ApiModule.provideDownloadUserGuideService(downloadHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
