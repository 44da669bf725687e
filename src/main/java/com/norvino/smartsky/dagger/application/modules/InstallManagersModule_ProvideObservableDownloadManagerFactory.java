/*
 * Supplies an ObservableDownloadManager from the dependency-free
 * InstallManagersModule.provideObservableDownloadManager.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.installManagers.managers.ObservableDownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstallManagersModule_ProvideObservableDownloadManagerFactory implements Factory<ObservableDownloadManager> {
  /**
   * The factory has no fields to vary, so every create() call returns this single instance,
   * created when the class loads.
   */
  private static final InstallManagersModule_ProvideObservableDownloadManagerFactory INSTANCE = new InstallManagersModule_ProvideObservableDownloadManagerFactory();

  @Override
  public ObservableDownloadManager get() {
    return provideObservableDownloadManager();
  }

  public static InstallManagersModule_ProvideObservableDownloadManagerFactory create() {
    return INSTANCE;
  }

  public static ObservableDownloadManager provideObservableDownloadManager() {
    // The module method runs again on every get(), so sharing one manager relies on scoping
    // outside this factory. A null result is rejected.
    return Preconditions.checkNotNull(InstallManagersModule.provideObservableDownloadManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
