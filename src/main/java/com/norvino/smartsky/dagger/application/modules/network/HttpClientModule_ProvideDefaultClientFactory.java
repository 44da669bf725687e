/*
 * Supplies the default OkHttpClient by passing a MainInterceptor and an AuthErrorInterceptor to
 * the static HttpClientModule.provideDefaultClient. get resolves the main interceptor first and
 * the auth-error interceptor second. It then delegates through the static provideDefaultClient,
 * which rejects a null client with a NullPointerException. Nothing is cached, so every get asks
 * the module for a client again.
 */
package com.norvino.smartsky.dagger.application.modules.network;

import com.norvino.smartsky.network.AuthErrorInterceptor;
import com.norvino.smartsky.network.MainInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpClientModule_ProvideDefaultClientFactory implements Factory<OkHttpClient> {
  private final Provider<MainInterceptor> mainInterceptorProvider;

  /**
   * Although the field is named for authorization, it holds the AuthErrorInterceptor type, which
   * is the type that AuthorizationModule_ProvideAuthorizationInterceptorFactory supplies.
   */
  private final Provider<AuthErrorInterceptor> authorizationInterceptorProvider;

  public HttpClientModule_ProvideDefaultClientFactory(
      Provider<MainInterceptor> mainInterceptorProvider,
      Provider<AuthErrorInterceptor> authorizationInterceptorProvider) {
    this.mainInterceptorProvider = mainInterceptorProvider;
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideDefaultClient(mainInterceptorProvider.get(), authorizationInterceptorProvider.get());
  }

  public static HttpClientModule_ProvideDefaultClientFactory create(
      Provider<MainInterceptor> mainInterceptorProvider,
      Provider<AuthErrorInterceptor> authorizationInterceptorProvider) {
    return new HttpClientModule_ProvideDefaultClientFactory(mainInterceptorProvider, authorizationInterceptorProvider);
  }

  public static OkHttpClient provideDefaultClient(
      MainInterceptor mainInterceptor, AuthErrorInterceptor authorizationInterceptor) {
    return Preconditions.checkNotNull(
        HttpClientModule.provideDefaultClient(mainInterceptor, authorizationInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
