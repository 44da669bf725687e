/*
 * Supplies a FileManager to the dependency graph. get() reads a Context from the held provider and
 * hands it to UtilsModule.provideFileManager. A null result throws instead of being returned.
 */
package com.norvino.smartsky.dagger.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvideFileManagerFactory implements Factory<FileManager> {
  private final Provider<Context> contextProvider;

  public UtilsModule_ProvideFileManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileManager get() {
    return provideFileManager(contextProvider.get());
  }

  public static UtilsModule_ProvideFileManagerFactory create(Provider<Context> contextProvider) {
    return new UtilsModule_ProvideFileManagerFactory(contextProvider);
  }

  /**
   * Can be called without a factory instance; checkNotNull supplies the NullPointerException
   * message.
   */
  public static FileManager provideFileManager(Context context) {
    return Preconditions.checkNotNull(UtilsModule.provideFileManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
