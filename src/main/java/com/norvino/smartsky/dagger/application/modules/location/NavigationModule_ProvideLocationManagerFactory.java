/*
 * Builds a LocationManager from an Android Context supplied by a provider, by calling
 * NavigationModule.provideLocationManager. The Context is fetched again on each get(), and the
 * static method ensures the module never hands back null.
 */
package com.norvino.smartsky.dagger.application.modules.location;

import android.content.Context;

import com.norvino.smartsky.navigation.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class NavigationModule_ProvideLocationManagerFactory implements Factory<LocationManager> {
  /**
   * The Context is kept as a provider so that resolving it waits until get() is called.
   */
  private final Provider<Context> contextProvider;

  public NavigationModule_ProvideLocationManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    return provideLocationManager(contextProvider.get());
  }

  public static NavigationModule_ProvideLocationManagerFactory create(
      Provider<Context> contextProvider) {
    return new NavigationModule_ProvideLocationManagerFactory(contextProvider);
  }

  public static LocationManager provideLocationManager(Context context) {
    // A null LocationManager from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(NavigationModule.provideLocationManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
