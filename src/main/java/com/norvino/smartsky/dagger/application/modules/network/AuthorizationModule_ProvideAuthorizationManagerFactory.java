/*
 * Supplies the AuthorizationManager by passing a RefreshUserUseCase and an AttachDeviceUseCase,
 * each drawn from its own provider, to the static AuthorizationModule.provideAuthorizationManager.
 * create wraps the two providers in a new factory. get resolves the refresh use case first, then
 * the attach use case, and hands both to the static provideAuthorizationManager. That method
 * throws a NullPointerException rather than returning null.
 */
package com.norvino.smartsky.dagger.application.modules.network;

import com.norvino.smartsky.domain.user.AttachDeviceUseCase;
import com.norvino.smartsky.domain.user.RefreshUserUseCase;
import com.norvino.smartsky.network.AuthorizationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthorizationModule_ProvideAuthorizationManagerFactory implements Factory<AuthorizationManager> {
  /**
   * Holding providers rather than instances defers building each use case until get runs. Every
   * get asks both providers again, so this factory never reuses a use case on its own.
   */
  private final Provider<RefreshUserUseCase> refreshUserUseCaseProvider;

  private final Provider<AttachDeviceUseCase> attachDeviceUseCaseProvider;

  public AuthorizationModule_ProvideAuthorizationManagerFactory(
      Provider<RefreshUserUseCase> refreshUserUseCaseProvider,
      Provider<AttachDeviceUseCase> attachDeviceUseCaseProvider) {
    this.refreshUserUseCaseProvider = refreshUserUseCaseProvider;
    this.attachDeviceUseCaseProvider = attachDeviceUseCaseProvider;
  }

  @Override
  public AuthorizationManager get() {
    return provideAuthorizationManager(refreshUserUseCaseProvider.get(), attachDeviceUseCaseProvider.get());
  }

  public static AuthorizationModule_ProvideAuthorizationManagerFactory create(
      Provider<RefreshUserUseCase> refreshUserUseCaseProvider,
      Provider<AttachDeviceUseCase> attachDeviceUseCaseProvider) {
    return new AuthorizationModule_ProvideAuthorizationManagerFactory(refreshUserUseCaseProvider, attachDeviceUseCaseProvider);
  }

  public static AuthorizationManager provideAuthorizationManager(
      RefreshUserUseCase refreshUserUseCase, AttachDeviceUseCase attachDeviceUseCase) {
    return Preconditions.checkNotNull(
        AuthorizationModule.provideAuthorizationManager(refreshUserUseCase, attachDeviceUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
