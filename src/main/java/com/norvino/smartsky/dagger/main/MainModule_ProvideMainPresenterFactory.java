/*
 * Produces a MainPresenter from four dependencies, a GetUserUseCase, a RefreshUserUseCase, an
 * AuthorizationManager and an AuthErrorInterceptor, each read from its provider and handed to
 * provideMainPresenter on the held MainModule instance. The AuthErrorInterceptor provider is
 * stored as authorizationInterceptorProvider and passed as the module's authorizationInterceptor
 * argument, so the type rather than the name identifies it. Nothing is cached: every get() reads
 * all four providers and calls the module method again.
 */
package com.norvino.smartsky.dagger.main;

import com.norvino.smartsky.domain.user.GetUserUseCase;
import com.norvino.smartsky.domain.user.RefreshUserUseCase;
import com.norvino.smartsky.network.AuthErrorInterceptor;
import com.norvino.smartsky.network.AuthorizationManager;
import com.norvino.smartsky.ui.activity.main.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainPresenterFactory implements Factory<MainPresenter> {
  private final MainModule module;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<RefreshUserUseCase> refreshUserUseCaseProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<AuthErrorInterceptor> authorizationInterceptorProvider;

  public MainModule_ProvideMainPresenterFactory(MainModule module, Provider<GetUserUseCase> getUserUseCaseProvider, Provider<RefreshUserUseCase> refreshUserUseCaseProvider, Provider<AuthorizationManager> authorizationManagerProvider, Provider<AuthErrorInterceptor> authorizationInterceptorProvider) {
    this.module = module;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.refreshUserUseCaseProvider = refreshUserUseCaseProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
  }

  @Override
  public MainPresenter get() {
    // Providers are read left to right in parameter order. If an earlier one throws, the later
    // ones are never read and no presenter is built.
    return provideMainPresenter(module, getUserUseCaseProvider.get(), refreshUserUseCaseProvider.get(), authorizationManagerProvider.get(), authorizationInterceptorProvider.get());
  }

  public static MainModule_ProvideMainPresenterFactory create(MainModule module, Provider<GetUserUseCase> getUserUseCaseProvider, Provider<RefreshUserUseCase> refreshUserUseCaseProvider, Provider<AuthorizationManager> authorizationManagerProvider, Provider<AuthErrorInterceptor> authorizationInterceptorProvider) {
    return new MainModule_ProvideMainPresenterFactory(module, getUserUseCaseProvider, refreshUserUseCaseProvider, authorizationManagerProvider, authorizationInterceptorProvider);
  }

  public static MainPresenter provideMainPresenter(MainModule instance, GetUserUseCase getUserUseCase, RefreshUserUseCase refreshUserUseCase, AuthorizationManager authorizationManager, AuthErrorInterceptor authorizationInterceptor) {
    // A null presenter from the module throws NullPointerException with the fixed message instead
    // of reaching the injection site.
    return Preconditions.checkNotNull(instance.provideMainPresenter(getUserUseCase, refreshUserUseCase, authorizationManager, authorizationInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
