/*
 * Builds a MultipleFileDownloadManager by resolving a NetworkConnectionManager from its provider
 * and passing it to InstallManagersModule.provideMultipleFileDownloadManager. It needs the same
 * dependency type as the DownloadManager factory. Its product is one of the inputs of the raster
 * map install manager factory in this package.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.installManagers.managers.MultipleFileDownloadManager;
import com.norvino.smartsky.network.NetworkConnectionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstallManagersModule_ProvideMultipleFileDownloadManagerFactory implements Factory<MultipleFileDownloadManager> {
  private final Provider<NetworkConnectionManager> networkUtilsProvider;

  public InstallManagersModule_ProvideMultipleFileDownloadManagerFactory(
      Provider<NetworkConnectionManager> networkUtilsProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public MultipleFileDownloadManager get() {
    // Nothing is cached here, so whether repeated calls yield the same manager depends on how the
    // module method and the given provider are scoped.
    return provideMultipleFileDownloadManager(networkUtilsProvider.get());
  }

  public static InstallManagersModule_ProvideMultipleFileDownloadManagerFactory create(
      Provider<NetworkConnectionManager> networkUtilsProvider) {
    return new InstallManagersModule_ProvideMultipleFileDownloadManagerFactory(networkUtilsProvider);
  }

  public static MultipleFileDownloadManager provideMultipleFileDownloadManager(
      NetworkConnectionManager networkUtils) {
    return Preconditions.checkNotNull(InstallManagersModule.provideMultipleFileDownloadManager(networkUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
