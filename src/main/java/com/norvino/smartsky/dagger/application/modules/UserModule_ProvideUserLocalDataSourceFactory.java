/*
 * Hands out UserLocalDataSource values from UserModule.provideUserLocalDataSource, which takes no
 * inputs, so the factory holds no state.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.user.remote.UserLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class UserModule_ProvideUserLocalDataSourceFactory implements Factory<UserLocalDataSource> {
  /**
   * The factory has no fields, so one shared instance serves every caller and create() returns it
   * instead of allocating a new one.
   */
  private static final UserModule_ProvideUserLocalDataSourceFactory INSTANCE = new UserModule_ProvideUserLocalDataSourceFactory();

  @Override
  public UserLocalDataSource get() {
    return provideUserLocalDataSource();
  }

  public static UserModule_ProvideUserLocalDataSourceFactory create() {
    return INSTANCE;
  }

  public static UserLocalDataSource provideUserLocalDataSource() {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(UserModule.provideUserLocalDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
