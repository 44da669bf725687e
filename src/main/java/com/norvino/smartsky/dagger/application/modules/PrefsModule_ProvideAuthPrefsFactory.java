/*
 * Supplies AuthorizationPrefs by resolving a Context on each get() call and passing it to
 * PrefsModule.provideAuthPrefs. The static helper turns a null from the module into a
 * NullPointerException.
 */
package com.norvino.smartsky.dagger.application.modules;

import android.content.Context;
import com.norvino.smartsky.prefs.AuthorizationPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideAuthPrefsFactory implements Factory<AuthorizationPrefs> {
  private final Provider<Context> contextProvider;

  public PrefsModule_ProvideAuthPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthorizationPrefs get() {
    // The context is fetched fresh per call; this factory adds no caching of the prefs object.
    return provideAuthPrefs(contextProvider.get());
  }

  public static PrefsModule_ProvideAuthPrefsFactory create(Provider<Context> contextProvider) {
    return new PrefsModule_ProvideAuthPrefsFactory(contextProvider);
  }

  public static AuthorizationPrefs provideAuthPrefs(Context context) {
    return Preconditions.checkNotNull(PrefsModule.provideAuthPrefs(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
