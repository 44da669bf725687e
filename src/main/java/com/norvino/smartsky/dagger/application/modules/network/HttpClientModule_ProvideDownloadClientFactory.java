/*
 * Supplies a second OkHttpClient binding from the same MainInterceptor and AuthErrorInterceptor
 * inputs as the default-client factory, but delegates to the static
 * HttpClientModule.provideDownloadClient instead. Because the inputs are identical, any difference
 * between the two clients comes from that module method. get resolves both providers on each call,
 * main interceptor first, and the static provideDownloadClient throws a NullPointerException if
 * the module returns null.
 */
package com.norvino.smartsky.dagger.application.modules.network;

import com.norvino.smartsky.network.AuthErrorInterceptor;
import com.norvino.smartsky.network.MainInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpClientModule_ProvideDownloadClientFactory implements Factory<OkHttpClient> {
  private final Provider<MainInterceptor> mainInterceptorProvider;

  private final Provider<AuthErrorInterceptor> authorizationInterceptorProvider;

  public HttpClientModule_ProvideDownloadClientFactory(
      Provider<MainInterceptor> mainInterceptorProvider,
      Provider<AuthErrorInterceptor> authorizationInterceptorProvider) {
    this.mainInterceptorProvider = mainInterceptorProvider;
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both interceptors come from the providers given to create. Whether the two clients share one
    // interceptor object depends on how those providers are scoped.
    return provideDownloadClient(mainInterceptorProvider.get(), authorizationInterceptorProvider.get());
  }

  public static HttpClientModule_ProvideDownloadClientFactory create(
      Provider<MainInterceptor> mainInterceptorProvider,
      Provider<AuthErrorInterceptor> authorizationInterceptorProvider) {
    return new HttpClientModule_ProvideDownloadClientFactory(mainInterceptorProvider, authorizationInterceptorProvider);
  }

  public static OkHttpClient provideDownloadClient(
      MainInterceptor mainInterceptor, AuthErrorInterceptor authorizationInterceptor) {
    return Preconditions.checkNotNull(
        HttpClientModule.provideDownloadClient(mainInterceptor, authorizationInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
