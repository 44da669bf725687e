/*
 * Supplies SyncronizatinoPrefs by resolving a Context and passing it to
 * PrefsModule.provideSyncPrefs whenever get() is called; the static helper throws instead of
 * returning null.
 */
package com.norvino.smartsky.dagger.application.modules;

import android.content.Context;
import com.norvino.smartsky.prefs.SyncronizatinoPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideSyncPrefsFactory implements Factory<SyncronizatinoPrefs> {
  private final Provider<Context> contextProvider;

  public PrefsModule_ProvideSyncPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SyncronizatinoPrefs get() {
    return provideSyncPrefs(contextProvider.get());
  }

  public static PrefsModule_ProvideSyncPrefsFactory create(Provider<Context> contextProvider) {
    return new PrefsModule_ProvideSyncPrefsFactory(contextProvider);
  }

  public static SyncronizatinoPrefs provideSyncPrefs(Context context) {
    // The same null check applies when callers skip the factory and call this helper with a
    // Context directly.
    return Preconditions.checkNotNull(PrefsModule.provideSyncPrefs(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
