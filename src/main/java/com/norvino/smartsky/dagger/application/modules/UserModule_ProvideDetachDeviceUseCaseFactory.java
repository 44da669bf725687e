/*
 * Supplies a DetachDeviceUseCase that UserModule builds from a UserRemoteDataSource and a
 * RefreshUserUseCase, the same input types the attach-device factory takes. get() resolves both
 * providers on each call and forwards them to the static provideDetachDeviceUseCase, which throws
 * a NullPointerException if the module returns null.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.user.local.UserRemoteDataSource;
import com.norvino.smartsky.domain.user.DetachDeviceUseCase;
import com.norvino.smartsky.domain.user.RefreshUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideDetachDeviceUseCaseFactory implements Factory<DetachDeviceUseCase> {
  private final Provider<UserRemoteDataSource> userRemoteDataSourceProvider;

  private final Provider<RefreshUserUseCase> refreshUserUseCaseProvider;

  public UserModule_ProvideDetachDeviceUseCaseFactory(
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider,
      Provider<RefreshUserUseCase> refreshUserUseCaseProvider) {
    this.userRemoteDataSourceProvider = userRemoteDataSourceProvider;
    this.refreshUserUseCaseProvider = refreshUserUseCaseProvider;
  }

  @Override
  public DetachDeviceUseCase get() {
    // Arguments are evaluated left to right, so the remote data source provider runs before the
    // refresh use case provider.
    return provideDetachDeviceUseCase(
        userRemoteDataSourceProvider.get(), refreshUserUseCaseProvider.get());
  }

  public static UserModule_ProvideDetachDeviceUseCaseFactory create(
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider,
      Provider<RefreshUserUseCase> refreshUserUseCaseProvider) {
    return new UserModule_ProvideDetachDeviceUseCaseFactory(
        userRemoteDataSourceProvider, refreshUserUseCaseProvider);
  }

  /**
   * Callable directly with already-built inputs; the null check still applies.
   */
  public static DetachDeviceUseCase provideDetachDeviceUseCase(
      UserRemoteDataSource userRemoteDataSource, RefreshUserUseCase refreshUserUseCase) {
    return Preconditions.checkNotNull(
        UserModule.provideDetachDeviceUseCase(userRemoteDataSource, refreshUserUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
