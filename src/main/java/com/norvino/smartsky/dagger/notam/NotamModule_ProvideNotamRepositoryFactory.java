/*
 * Builds a NotamMbtilesRepository by passing five dependencies to a NotamModule instance: the
 * NOTAM map API, the NOTAM preferences, file utilities, the local nav data source and an
 * observable download manager. These arrive only as providers, so this class does not know how any
 * of them were made. Construction records the module and the providers. Each get resolves the
 * providers in that order, calls the module and returns its result after a null check.
 */
package com.norvino.smartsky.dagger.notam;

import com.norvino.smartsky.dagger.utils.FileUtils;
import com.norvino.smartsky.data.navdata.local.NavDataLocalDataSource;
import com.norvino.smartsky.installManagers.managers.ObservableDownloadManager;
import com.norvino.smartsky.network.baiservices.NotamMapApi;
import com.norvino.smartsky.prefs.NotamPrefs;
import com.norvino.smartsky.repository.NotamMbtilesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotamModule_ProvideNotamRepositoryFactory implements Factory<NotamMbtilesRepository> {
  private final NotamModule module;

  private final Provider<NotamMapApi> notamMapApiProvider;

  private final Provider<NotamPrefs> notamPrefsProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<NavDataLocalDataSource> navDataLocalDataSourceProvider;

  private final Provider<ObservableDownloadManager> downloadManagerProvider;

  /**
   * No argument is checked here. A null provider is only noticed when get dereferences it.
   */
  public NotamModule_ProvideNotamRepositoryFactory(NotamModule module, Provider<NotamMapApi> notamMapApiProvider, Provider<NotamPrefs> notamPrefsProvider, Provider<FileUtils> fileUtilsProvider, Provider<NavDataLocalDataSource> navDataLocalDataSourceProvider, Provider<ObservableDownloadManager> downloadManagerProvider) {
    this.module = module;
    this.notamMapApiProvider = notamMapApiProvider;
    this.notamPrefsProvider = notamPrefsProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.navDataLocalDataSourceProvider = navDataLocalDataSourceProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public NotamMbtilesRepository get() {
    // Dependencies are resolved left to right before the module runs. For example, if the download
    // manager's provider throws, the API, prefs, file utilities and data source have already been
    // obtained by then.
    return provideNotamRepository(module, notamMapApiProvider.get(), notamPrefsProvider.get(), fileUtilsProvider.get(), navDataLocalDataSourceProvider.get(), downloadManagerProvider.get());
  }

  public static NotamModule_ProvideNotamRepositoryFactory create(NotamModule module, Provider<NotamMapApi> notamMapApiProvider, Provider<NotamPrefs> notamPrefsProvider, Provider<FileUtils> fileUtilsProvider, Provider<NavDataLocalDataSource> navDataLocalDataSourceProvider, Provider<ObservableDownloadManager> downloadManagerProvider) {
    return new NotamModule_ProvideNotamRepositoryFactory(module, notamMapApiProvider, notamPrefsProvider, fileUtilsProvider, navDataLocalDataSourceProvider, downloadManagerProvider);
  }

  public static NotamMbtilesRepository provideNotamRepository(NotamModule instance, NotamMapApi notamMapApi, NotamPrefs notamPrefs, FileUtils fileUtils, NavDataLocalDataSource navDataLocalDataSource, ObservableDownloadManager downloadManager) {
    // Static form for callers that hold already-resolved values. A null return from the module
    // raises a NullPointerException with this text.
    return Preconditions.checkNotNull(instance.provideNotamRepository(notamMapApi, notamPrefs, fileUtils, navDataLocalDataSource, downloadManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
