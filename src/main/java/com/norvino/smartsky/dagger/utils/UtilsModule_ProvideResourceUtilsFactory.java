/*
 * Supplies ResourceUtils by reading a Context from the held provider at each get() and passing it
 * to UtilsModule.provideResourceUtils.
 */
package com.norvino.smartsky.dagger.utils;

import android.content.Context;

import com.norvino.smartsky.utils.ResourceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvideResourceUtilsFactory implements Factory<ResourceUtils> {
  private final Provider<Context> contextProvider;

  public UtilsModule_ProvideResourceUtilsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceUtils get() {
    return provideResourceUtils(contextProvider.get());
  }

  /**
   * Shorthand for the constructor; the provider is not read until get().
   */
  public static UtilsModule_ProvideResourceUtilsFactory create(Provider<Context> contextProvider) {
    return new UtilsModule_ProvideResourceUtilsFactory(contextProvider);
  }

  /**
   * Static entry point that works without the factory; checkNotNull turns a null module result
   * into a NullPointerException with this message.
   */
  public static ResourceUtils provideResourceUtils(Context context) {
    return Preconditions.checkNotNull(UtilsModule.provideResourceUtils(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
