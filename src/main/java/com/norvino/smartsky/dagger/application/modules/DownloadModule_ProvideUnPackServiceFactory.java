/*
 * Supplies an UnPackService from the no-argument DownloadModule.provideUnPackService.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.services.download.UnPackService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DownloadModule_ProvideUnPackServiceFactory implements Factory<UnPackService> {
  /**
   * The factory holds no state, so this one shared instance serves every create() call.
   */
  private static final DownloadModule_ProvideUnPackServiceFactory INSTANCE = new DownloadModule_ProvideUnPackServiceFactory();

  @Override
  public UnPackService get() {
    return provideUnPackService();
  }

  public static DownloadModule_ProvideUnPackServiceFactory create() {
    return INSTANCE;
  }

  public static UnPackService provideUnPackService() {
    // Runs the module method on each request and throws with this message if it returns null.
    return Preconditions.checkNotNull(DownloadModule.provideUnPackService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
