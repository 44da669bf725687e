/*
 * Supplies a DownloadService by calling DownloadModule.provideDownloadService, which takes no
 * dependencies.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.services.download.DownloadService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DownloadModule_ProvideDownloadServiceFactory implements Factory<DownloadService> {
  /**
   * The factory has no fields, so one instance can be shared, and create() returns it rather than
   * allocating a new one.
   */
  private static final DownloadModule_ProvideDownloadServiceFactory INSTANCE = new DownloadModule_ProvideDownloadServiceFactory();

  @Override
  public DownloadService get() {
    return provideDownloadService();
  }

  public static DownloadModule_ProvideDownloadServiceFactory create() {
    return INSTANCE;
  }

  public static DownloadService provideDownloadService() {
    // Every call reaches the module method anew, and a null result is rejected with this message.
    return Preconditions.checkNotNull(DownloadModule.provideDownloadService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
