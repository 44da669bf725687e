/*
 * Supplies NavlogHeaderProvider from an Android Context and NavlogPrefs. Both are fetched from
 * providers when get() is called and passed to RouteModule.provideNavlogHeaderProvider. Its output
 * type is one of the inputs the navlog presenter factory in this package asks for.
 */
package com.norvino.smartsky.dagger.map.route;

import android.content.Context;
import com.norvino.smartsky.prefs.NavlogPrefs;
import com.norvino.smartsky.ui.fragments.route.navlog.NavlogHeaderProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteModule_ProvideNavlogHeaderProviderFactory implements Factory<NavlogHeaderProvider> {
  private final RouteModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NavlogPrefs> navlogPrefsProvider;

  public RouteModule_ProvideNavlogHeaderProviderFactory(RouteModule module, Provider<Context> contextProvider, Provider<NavlogPrefs> navlogPrefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.navlogPrefsProvider = navlogPrefsProvider;
  }

  @Override
  public NavlogHeaderProvider get() {
    // Context is read first, then prefs, on each call, with no caching here.
    return provideNavlogHeaderProvider(module, contextProvider.get(), navlogPrefsProvider.get());
  }

  public static RouteModule_ProvideNavlogHeaderProviderFactory create(RouteModule module, Provider<Context> contextProvider, Provider<NavlogPrefs> navlogPrefsProvider) {
    return new RouteModule_ProvideNavlogHeaderProviderFactory(module, contextProvider, navlogPrefsProvider);
  }

  public static NavlogHeaderProvider provideNavlogHeaderProvider(RouteModule instance, Context context, NavlogPrefs navlogPrefs) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNavlogHeaderProvider(context, navlogPrefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
