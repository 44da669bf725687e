/*
 * Supplies NavlogPrefs by resolving a Context from its provider and passing it to
 * PrefsModule.provideNavlogPrefs on every get() call, with a null result rejected by the static
 * helper.
 */
package com.norvino.smartsky.dagger.application.modules;

import android.content.Context;
import com.norvino.smartsky.prefs.NavlogPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideNavlogPrefsFactory implements Factory<NavlogPrefs> {
  private final Provider<Context> contextProvider;

  public PrefsModule_ProvideNavlogPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NavlogPrefs get() {
    // No instance is kept between calls, so any reuse of the prefs object is left to the module
    // method or an enclosing scope.
    return provideNavlogPrefs(contextProvider.get());
  }

  public static PrefsModule_ProvideNavlogPrefsFactory create(Provider<Context> contextProvider) {
    return new PrefsModule_ProvideNavlogPrefsFactory(contextProvider);
  }

  public static NavlogPrefs provideNavlogPrefs(Context context) {
    return Preconditions.checkNotNull(PrefsModule.provideNavlogPrefs(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
