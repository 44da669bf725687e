/*
 * Builds a DownloadManager on request. get() takes a NetworkConnectionManager from its provider,
 * feeds it to InstallManagersModule.provideDownloadManager and refuses a null result.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.installManagers.managers.DownloadManager;
import com.norvino.smartsky.network.NetworkConnectionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstallManagersModule_ProvideDownloadManagerFactory implements Factory<DownloadManager> {
  /**
   * Read on each get() call rather than at construction, so the network manager is resolved
   * lazily. A null provider is stored as is and fails only inside get().
   */
  private final Provider<NetworkConnectionManager> networkUtilsProvider;

  public InstallManagersModule_ProvideDownloadManagerFactory(
      Provider<NetworkConnectionManager> networkUtilsProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public DownloadManager get() {
    return provideDownloadManager(networkUtilsProvider.get());
  }

  public static InstallManagersModule_ProvideDownloadManagerFactory create(
      Provider<NetworkConnectionManager> networkUtilsProvider) {
    return new InstallManagersModule_ProvideDownloadManagerFactory(networkUtilsProvider);
  }

  public static DownloadManager provideDownloadManager(NetworkConnectionManager networkUtils) {
    // Can also be called directly by code that already holds a NetworkConnectionManager.
    return Preconditions.checkNotNull(InstallManagersModule.provideDownloadManager(networkUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
