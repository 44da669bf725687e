/*
 * Turns a UserApi from the injected provider into a UserRemoteDataSource via
 * UserModule.provideUserRemoteDataSource. get() reads the provider again on each call. The static
 * method performs the same conversion for code that already holds a UserApi.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.user.local.UserRemoteDataSource;
import com.norvino.smartsky.network.baiservices.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class UserModule_ProvideUserRemoteDataSourceFactory implements Factory<UserRemoteDataSource> {
  /**
   * This is read in get(), not in the constructor, so no UserApi is requested until a data source
   * is first asked for.
   */
  private final Provider<UserApi> userApiProvider;

  public UserModule_ProvideUserRemoteDataSourceFactory(Provider<UserApi> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  @Override
  public UserRemoteDataSource get() {
    return provideUserRemoteDataSource(userApiProvider.get());
  }

  public static UserModule_ProvideUserRemoteDataSourceFactory create(
      Provider<UserApi> userApiProvider) {
    return new UserModule_ProvideUserRemoteDataSourceFactory(userApiProvider);
  }

  public static UserRemoteDataSource provideUserRemoteDataSource(UserApi userApi) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(UserModule.provideUserRemoteDataSource(userApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
