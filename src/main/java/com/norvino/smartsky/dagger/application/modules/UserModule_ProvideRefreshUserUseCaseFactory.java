/*
 * Builds a RefreshUserUseCase through UserModule.provideRefreshUserUseCase from a remote and a
 * local user data source, each taken from its own provider. The constructor stores both providers
 * and get() consults them on every call. create() only wraps the constructor, and the static
 * provide method lets callers pass both sources directly while keeping the non-null check.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.user.local.UserRemoteDataSource;
import com.norvino.smartsky.data.user.remote.UserLocalDataSource;
import com.norvino.smartsky.domain.user.RefreshUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class UserModule_ProvideRefreshUserUseCaseFactory implements Factory<RefreshUserUseCase> {
  private final Provider<UserRemoteDataSource> userRemoteDataSourceProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  public UserModule_ProvideRefreshUserUseCaseFactory(
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    this.userRemoteDataSourceProvider = userRemoteDataSourceProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
  }

  @Override
  public RefreshUserUseCase get() {
    // Java evaluates arguments left to right, so the remote source is obtained before the local
    // one. Keep that order unless neither provider depends on the other's side effects.
    return provideRefreshUserUseCase(userRemoteDataSourceProvider.get(), userLocalDataSourceProvider.get());
  }

  public static UserModule_ProvideRefreshUserUseCaseFactory create(
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    return new UserModule_ProvideRefreshUserUseCaseFactory(userRemoteDataSourceProvider, userLocalDataSourceProvider);
  }

  public static RefreshUserUseCase provideRefreshUserUseCase(
      UserRemoteDataSource userRemoteDataSource, UserLocalDataSource userLocalDataSource) {
    // The argument order must match the module method's remote-then-local signature. A null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(UserModule.provideRefreshUserUseCase(userRemoteDataSource, userLocalDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
