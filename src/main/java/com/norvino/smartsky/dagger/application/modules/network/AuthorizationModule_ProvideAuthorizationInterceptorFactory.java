/*
 * Supplies the AuthErrorInterceptor from the argument-free static
 * AuthorizationModule.provideAuthorizationInterceptor, and checkNotNull rejects a null result.
 */
package com.norvino.smartsky.dagger.application.modules.network;

import com.norvino.smartsky.network.AuthErrorInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthorizationModule_ProvideAuthorizationInterceptorFactory implements Factory<AuthErrorInterceptor> {
  /**
   * One shared instance is enough because the factory holds no state and needs no providers, so
   * create always returns this same object.
   */
  private static final AuthorizationModule_ProvideAuthorizationInterceptorFactory INSTANCE = new AuthorizationModule_ProvideAuthorizationInterceptorFactory();

  @Override
  public AuthErrorInterceptor get() {
    return provideAuthorizationInterceptor();
  }

  public static AuthorizationModule_ProvideAuthorizationInterceptorFactory create() {
    return INSTANCE;
  }

  public static AuthErrorInterceptor provideAuthorizationInterceptor() {
    return Preconditions.checkNotNull(
        AuthorizationModule.provideAuthorizationInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
