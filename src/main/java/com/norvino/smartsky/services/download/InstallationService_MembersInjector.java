/*
 * Sets the download and unpack service fields of an existing InstallationService from two Dagger
 * providers. injectMembers reads downloadServiceProvider first and unPackServiceProvider second,
 * passing each result to a static inject method that assigns the field directly. The static
 * methods can also be used on their own.
 */
package com.norvino.smartsky.services.download;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationService_MembersInjector implements MembersInjector<InstallationService> {
  /**
   * Providers are queried on each injectMembers call, not once at construction, so the injector
   * itself holds no service objects.
   */
  private final Provider<DownloadService> downloadServiceProvider;

  private final Provider<UnPackService> unPackServiceProvider;

  public InstallationService_MembersInjector(Provider<DownloadService> downloadServiceProvider,
      Provider<UnPackService> unPackServiceProvider) {
    this.downloadServiceProvider = downloadServiceProvider;
    this.unPackServiceProvider = unPackServiceProvider;
  }

  public static MembersInjector<InstallationService> create(
      Provider<DownloadService> downloadServiceProvider,
      Provider<UnPackService> unPackServiceProvider) {
    return new InstallationService_MembersInjector(downloadServiceProvider, unPackServiceProvider);
  }

  @Override
  public void injectMembers(InstallationService instance) {
    injectDownloadService(instance, downloadServiceProvider.get());
    injectUnPackService(instance, unPackServiceProvider.get());
  }

  public static void injectDownloadService(InstallationService instance,
      DownloadService downloadService) {
    instance.downloadService = downloadService;
  }

  public static void injectUnPackService(InstallationService instance,
      UnPackService unPackService) {
    instance.unPackService = unPackService;
  }
}
