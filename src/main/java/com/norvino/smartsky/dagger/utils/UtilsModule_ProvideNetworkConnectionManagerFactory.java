/*
 * Supplies a NetworkConnectionManager: the stored Context provider is queried on each get(), and
 * that Context goes to UtilsModule.provideNetworkConnectionManager.
 */
package com.norvino.smartsky.dagger.utils;

import android.content.Context;

import com.norvino.smartsky.network.NetworkConnectionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvideNetworkConnectionManagerFactory implements Factory<NetworkConnectionManager> {
  private final Provider<Context> contextProvider;

  public UtilsModule_ProvideNetworkConnectionManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnectionManager get() {
    // This class keeps no instance, so each get() calls the module again.
    return provideNetworkConnectionManager(contextProvider.get());
  }

  public static UtilsModule_ProvideNetworkConnectionManagerFactory create(Provider<Context> contextProvider) {
    return new UtilsModule_ProvideNetworkConnectionManagerFactory(contextProvider);
  }

  public static NetworkConnectionManager provideNetworkConnectionManager(Context context) {
    // If the module returns null, callers get a NullPointerException with this message instead of
    // the null.
    return Preconditions.checkNotNull(UtilsModule.provideNetworkConnectionManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
