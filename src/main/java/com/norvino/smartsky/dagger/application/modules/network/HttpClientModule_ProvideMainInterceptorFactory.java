/*
 * Supplies the MainInterceptor from the argument-free static
 * HttpClientModule.provideMainInterceptor, throwing a NullPointerException on a null result.
 */
package com.norvino.smartsky.dagger.application.modules.network;

import com.norvino.smartsky.network.MainInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpClientModule_ProvideMainInterceptorFactory implements Factory<MainInterceptor> {
  /**
   * The factory is stateless, so one eagerly created instance is returned by every create call.
   */
  private static final HttpClientModule_ProvideMainInterceptorFactory INSTANCE = new HttpClientModule_ProvideMainInterceptorFactory();

  @Override
  public MainInterceptor get() {
    // The module method runs again on each get, so this factory itself keeps no interceptor.
    return provideMainInterceptor();
  }

  public static HttpClientModule_ProvideMainInterceptorFactory create() {
    return INSTANCE;
  }

  public static MainInterceptor provideMainInterceptor() {
    return Preconditions.checkNotNull(
        HttpClientModule.provideMainInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
