/*
 * Provides NotamPrefs by calling a NotamModule instance with a Context taken from its provider
 * each time get runs. Nothing is cached here.
 */
package com.norvino.smartsky.dagger.notam;

import android.content.Context;
import com.norvino.smartsky.prefs.NotamPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotamModule_ProvideNotamPrefsFactory implements Factory<NotamPrefs> {
  private final NotamModule module;

  private final Provider<Context> contextProvider;

  public NotamModule_ProvideNotamPrefsFactory(NotamModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotamPrefs get() {
    return provideNotamPrefs(module, contextProvider.get());
  }

  public static NotamModule_ProvideNotamPrefsFactory create(NotamModule module, Provider<Context> contextProvider) {
    return new NotamModule_ProvideNotamPrefsFactory(module, contextProvider);
  }

  public static NotamPrefs provideNotamPrefs(NotamModule instance, Context context) {
    // Throws a NullPointerException with this message when the module returns null, so NotamPrefs
    // obtained through this factory are never null.
    return Preconditions.checkNotNull(instance.provideNotamPrefs(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
