/*
 * Dagger factory for NotamMbtilesRepositoryImpl that holds five providers: the NOTAM map API, the
 * NOTAM preferences, the file utilities, the local navdata source and the download manager. No
 * provider is called when the factory is built. Each get() resolves all five in constructor order
 * and passes them to newInstance, so scoping, if any, comes from the providers themselves.
 * create() and the constructor are interchangeable ways to build the factory.
 */
package com.norvino.smartsky.repository;

import com.norvino.smartsky.dagger.utils.FileUtils;
import com.norvino.smartsky.data.navdata.local.NavDataLocalDataSource;
import com.norvino.smartsky.installManagers.managers.ObservableDownloadManager;
import com.norvino.smartsky.network.baiservices.NotamMapApi;
import com.norvino.smartsky.prefs.NotamPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotamMbtilesRepositoryImpl_Factory implements Factory<NotamMbtilesRepositoryImpl> {
    private final Provider<NotamMapApi> notamMapApiProvider;

    private final Provider<NotamPrefs> notamPrefsProvider;

    private final Provider<FileUtils> fileUtilsProvider;

    private final Provider<NavDataLocalDataSource> navDataLocalDataSourceProvider;

    private final Provider<ObservableDownloadManager> downloadManagerProvider;

    /**
     * Only stores the providers; resolving them here would create the dependencies before any
     * repository is requested.
     */
    public NotamMbtilesRepositoryImpl_Factory(Provider<NotamMapApi> notamMapApiProvider,
                                              Provider<NotamPrefs> notamPrefsProvider,
                                              Provider<FileUtils> fileUtilsProvider,
                                              Provider<NavDataLocalDataSource> navDataLocalDataSourceProvider,
                                              Provider<ObservableDownloadManager> downloadManagerProvider) {
        this.notamMapApiProvider = notamMapApiProvider;
        this.notamPrefsProvider = notamPrefsProvider;
        this.fileUtilsProvider = fileUtilsProvider;
        this.navDataLocalDataSourceProvider = navDataLocalDataSourceProvider;
        this.downloadManagerProvider = downloadManagerProvider;
    }

    @Override
    public NotamMbtilesRepositoryImpl get() {
        // All five providers are read on every call, in the same order as newInstance's
        // parameters, so a change to the repository constructor must be matched here and in both
        // signatures.
        return newInstance(notamMapApiProvider.get(), notamPrefsProvider.get(), fileUtilsProvider.get(), navDataLocalDataSourceProvider.get(), downloadManagerProvider.get());
    }

    public static NotamMbtilesRepositoryImpl_Factory create(Provider<NotamMapApi> notamMapApiProvider,
                                                            Provider<NotamPrefs> notamPrefsProvider,
                                                            Provider<FileUtils> fileUtilsProvider,
                                                            Provider<NavDataLocalDataSource> navDataLocalDataSourceProvider,
                                                            Provider<ObservableDownloadManager> downloadManagerProvider) {
        // Static entry point that generated component code can use instead of the constructor; it
        // keeps the same parameter order.
        return new NotamMbtilesRepositoryImpl_Factory(notamMapApiProvider, notamPrefsProvider, fileUtilsProvider, navDataLocalDataSourceProvider, downloadManagerProvider);
    }

    /**
     * Lets callers that already hold the dependencies build the repository directly, without going
     * through providers.
     */
    public static NotamMbtilesRepositoryImpl newInstance(NotamMapApi notamMapApi,
                                                         NotamPrefs notamPrefs,
                                                         FileUtils fileUtils,
                                                         NavDataLocalDataSource navDataLocalDataSource,
                                                         ObservableDownloadManager downloadManager) {
        return new NotamMbtilesRepositoryImpl(notamMapApi, notamPrefs, fileUtils, navDataLocalDataSource, downloadManager);
    }
}
