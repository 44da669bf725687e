/*
 * Supplies an AttachDeviceUseCase that UserModule builds from a UserRemoteDataSource and a
 * RefreshUserUseCase. get() resolves both providers on each call and forwards them to the static
 * provideAttachDeviceUseCase, which null-checks the module's result. The detach-device factory in
 * this package takes the same pair of input types.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.user.local.UserRemoteDataSource;
import com.norvino.smartsky.domain.user.AttachDeviceUseCase;
import com.norvino.smartsky.domain.user.RefreshUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideAttachDeviceUseCaseFactory implements Factory<AttachDeviceUseCase> {
  private final Provider<UserRemoteDataSource> userRemoteDataSourceProvider;

  /**
   * Held as a Provider, so a RefreshUserUseCase is obtained only when get() runs, not when the
   * factory is built.
   */
  private final Provider<RefreshUserUseCase> refreshUserUseCaseProvider;

  public UserModule_ProvideAttachDeviceUseCaseFactory(
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider,
      Provider<RefreshUserUseCase> refreshUserUseCaseProvider) {
    this.userRemoteDataSourceProvider = userRemoteDataSourceProvider;
    this.refreshUserUseCaseProvider = refreshUserUseCaseProvider;
  }

  @Override
  public AttachDeviceUseCase get() {
    // The remote data source is resolved before the refresh use case, matching the parameter order
    // of the module method.
    return provideAttachDeviceUseCase(
        userRemoteDataSourceProvider.get(), refreshUserUseCaseProvider.get());
  }

  public static UserModule_ProvideAttachDeviceUseCaseFactory create(
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider,
      Provider<RefreshUserUseCase> refreshUserUseCaseProvider) {
    return new UserModule_ProvideAttachDeviceUseCaseFactory(
        userRemoteDataSourceProvider, refreshUserUseCaseProvider);
  }

  public static AttachDeviceUseCase provideAttachDeviceUseCase(
      UserRemoteDataSource userRemoteDataSource, RefreshUserUseCase refreshUserUseCase) {
    return Preconditions.checkNotNull(
        UserModule.provideAttachDeviceUseCase(userRemoteDataSource, refreshUserUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
