/*
 * Obtains a NotamMapApi by giving a NotamModule instance an OkHttpClient taken from its provider.
 * The module method runs again on every get, and a null result fails with a NullPointerException.
 */
package com.norvino.smartsky.dagger.notam;

import com.norvino.smartsky.network.baiservices.NotamMapApi;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotamModule_ProvideNotamApiFactory implements Factory<NotamMapApi> {
  private final NotamModule module;

  /**
   * The client is whatever OkHttpClient the graph binds to this provider. This class neither
   * builds nor configures it.
   */
  private final Provider<OkHttpClient> downloadClientProvider;

  public NotamModule_ProvideNotamApiFactory(NotamModule module, Provider<OkHttpClient> downloadClientProvider) {
    this.module = module;
    this.downloadClientProvider = downloadClientProvider;
  }

  @Override
  public NotamMapApi get() {
    return provideNotamApi(module, downloadClientProvider.get());
  }

  public static NotamModule_ProvideNotamApiFactory create(NotamModule module, Provider<OkHttpClient> downloadClientProvider) {
    return new NotamModule_ProvideNotamApiFactory(module, downloadClientProvider);
  }

  public static NotamMapApi provideNotamApi(NotamModule instance, OkHttpClient downloadClient) {
    return Preconditions.checkNotNull(instance.provideNotamApi(downloadClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
