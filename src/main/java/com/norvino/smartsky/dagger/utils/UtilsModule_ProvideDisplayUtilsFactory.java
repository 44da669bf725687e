/*
 * Yields DisplayUtils for Dagger by taking a Context from its provider each time get() runs and
 * passing it to the static UtilsModule.provideDisplayUtils. A null result from the module raises a
 * NullPointerException carrying the given message.
 */
package com.norvino.smartsky.dagger.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvideDisplayUtilsFactory implements Factory<DisplayUtils> {
  private final Provider<Context> contextProvider;

  public UtilsModule_ProvideDisplayUtilsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DisplayUtils get() {
    // The Context is looked up anew on every call.
    return provideDisplayUtils(contextProvider.get());
  }

  public static UtilsModule_ProvideDisplayUtilsFactory create(Provider<Context> contextProvider) {
    return new UtilsModule_ProvideDisplayUtilsFactory(contextProvider);
  }

  public static DisplayUtils provideDisplayUtils(Context context) {
    return Preconditions.checkNotNull(UtilsModule.provideDisplayUtils(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
