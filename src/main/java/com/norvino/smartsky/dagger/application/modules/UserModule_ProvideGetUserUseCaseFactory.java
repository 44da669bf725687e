/*
 * Supplies a GetUserUseCase by taking a UserLocalDataSource from the injected provider and passing
 * it to UserModule.provideGetUserUseCase, rejecting a null result. get() and the static
 * provideGetUserUseCase follow the same path, so a caller that already holds a data source can
 * skip the provider.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.user.remote.UserLocalDataSource;
import com.norvino.smartsky.domain.user.GetUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class UserModule_ProvideGetUserUseCaseFactory implements Factory<GetUserUseCase> {
  /**
   * This is queried on every get() call, so whether the data source is shared or fresh depends on
   * how this provider was built.
   */
  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  public UserModule_ProvideGetUserUseCaseFactory(
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
  }

  @Override
  public GetUserUseCase get() {
    return provideGetUserUseCase(userLocalDataSourceProvider.get());
  }

  public static UserModule_ProvideGetUserUseCaseFactory create(
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    return new UserModule_ProvideGetUserUseCaseFactory(userLocalDataSourceProvider);
  }

  public static GetUserUseCase provideGetUserUseCase(UserLocalDataSource userLocalDataSource) {
    // If the module method returns null, this throws NullPointerException with this message so the
    // null never reaches an injection site.
    return Preconditions.checkNotNull(UserModule.provideGetUserUseCase(userLocalDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
