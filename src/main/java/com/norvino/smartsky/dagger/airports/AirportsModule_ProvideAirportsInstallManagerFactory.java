/*
 * Builds an AirportsInstallManager on demand. It resolves five dependency providers and hands the
 * results, together with the stored AirportsModule, to that module's provider method. create and
 * the constructor only store references, so no dependency is resolved until get() runs. The static
 * provideAirportsInstallManager holds the module call and the null check, which lets get() and any
 * caller that already has the instances share one path.
 */
package com.norvino.smartsky.dagger.airports;

import com.norvino.smartsky.dagger.utils.FileUtils;
import com.norvino.smartsky.data.airport.local.AirportLocalDataSource;
import com.norvino.smartsky.data.airport.remote.AirportRemoteDataSource;
import com.norvino.smartsky.installManagers.AirportsInstallManager;
import com.norvino.smartsky.installManagers.managers.DownloadManager;
import com.norvino.smartsky.installManagers.managers.UnpackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AirportsModule_ProvideAirportsInstallManagerFactory implements Factory<AirportsInstallManager> {
    // Module instance whose provideAirportsInstallManager method decides how the manager is put
    // together; this factory adds nothing beyond the null check.
    private final AirportsModule module;

    private final Provider<DownloadManager> downloadManagerProvider;

    private final Provider<UnpackManager> unpackManagerProvider;

    private final Provider<FileUtils> fileUtilsProvider;

    private final Provider<AirportRemoteDataSource> remoteDataSourceProvider;

    private final Provider<AirportLocalDataSource> localDataSourceProvider;

    public AirportsModule_ProvideAirportsInstallManagerFactory(AirportsModule module, Provider<DownloadManager> downloadManagerProvider, Provider<UnpackManager> unpackManagerProvider, Provider<FileUtils> fileUtilsProvider, Provider<AirportRemoteDataSource> remoteDataSourceProvider, Provider<AirportLocalDataSource> localDataSourceProvider) {
        this.module = module;
        this.downloadManagerProvider = downloadManagerProvider;
        this.unpackManagerProvider = unpackManagerProvider;
        this.fileUtilsProvider = fileUtilsProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.localDataSourceProvider = localDataSourceProvider;
    }

    @Override
    public AirportsInstallManager get() {
        // Each call resolves all five providers again, left to right (download, unpack, file
        // utilities, remote, local), before the module is asked. Nothing is cached here, so
        // whether callers share one manager depends on the providers and the module method.
        return provideAirportsInstallManager(module, downloadManagerProvider.get(), unpackManagerProvider.get(), fileUtilsProvider.get(), remoteDataSourceProvider.get(), localDataSourceProvider.get());
    }

    public static AirportsModule_ProvideAirportsInstallManagerFactory create(AirportsModule module, Provider<DownloadManager> downloadManagerProvider, Provider<UnpackManager> unpackManagerProvider, Provider<FileUtils> fileUtilsProvider, Provider<AirportRemoteDataSource> remoteDataSourceProvider, Provider<AirportLocalDataSource> localDataSourceProvider) {
        return new AirportsModule_ProvideAirportsInstallManagerFactory(module, downloadManagerProvider, unpackManagerProvider, fileUtilsProvider, remoteDataSourceProvider, localDataSourceProvider);
    }

    public static AirportsInstallManager provideAirportsInstallManager(AirportsModule instance, DownloadManager downloadManager, UnpackManager unpackManager, FileUtils fileUtils, AirportRemoteDataSource remoteDataSource, AirportLocalDataSource localDataSource) {
        // If the module method returns null, checkNotNull throws a NullPointerException with this
        // message, so null never reaches an injected field.
        return Preconditions.checkNotNull(instance.provideAirportsInstallManager(downloadManager, unpackManager, fileUtils, remoteDataSource, localDataSource), "Cannot return null from a non-@Nullable @Provides method");
    }
}
