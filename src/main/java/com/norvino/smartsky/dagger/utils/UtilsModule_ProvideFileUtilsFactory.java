/*
 * Supplies FileUtils: get() fetches a Context from the stored provider on each call and passes it
 * to UtilsModule.provideFileUtils.
 */
package com.norvino.smartsky.dagger.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvideFileUtilsFactory implements Factory<FileUtils> {
  private final Provider<Context> contextProvider;

  public UtilsModule_ProvideFileUtilsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileUtils get() {
    return provideFileUtils(contextProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static UtilsModule_ProvideFileUtilsFactory create(Provider<Context> contextProvider) {
    return new UtilsModule_ProvideFileUtilsFactory(contextProvider);
  }

  /**
   * Callable directly with a Context; if the module returns null, this becomes a
   * NullPointerException carrying this message.
   */
  public static FileUtils provideFileUtils(Context context) {
    return Preconditions.checkNotNull(UtilsModule.provideFileUtils(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
