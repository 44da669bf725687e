/*
 * Produces a DeleteAirportUseCase from a file manager, the local airport data source and a
 * CommonBaiAPI, passing them to the AirportsModule's provider method. All three are resolved
 * lazily through providers. The constructor and create only keep the references, and resolution
 * happens in get(). The static method carries the module call plus the null check.
 */
package com.norvino.smartsky.dagger.airports;

import com.norvino.smartsky.dagger.utils.FileManager;
import com.norvino.smartsky.data.airport.local.AirportLocalDataSource;
import com.norvino.smartsky.domain.airport.DeleteAirportUseCase;
import com.norvino.smartsky.network.baiservices.CommonBaiAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AirportsModule_ProvideDeleteAirportUseCaseFactory implements Factory<DeleteAirportUseCase> {
    private final AirportsModule module;

    private final Provider<FileManager> fileManagerProvider;

    private final Provider<AirportLocalDataSource> localDataSourceProvider;

    private final Provider<CommonBaiAPI> baiAPIProvider;

    public AirportsModule_ProvideDeleteAirportUseCaseFactory(AirportsModule module, Provider<FileManager> fileManagerProvider, Provider<AirportLocalDataSource> localDataSourceProvider, Provider<CommonBaiAPI> baiAPIProvider) {
        this.module = module;
        this.fileManagerProvider = fileManagerProvider;
        this.localDataSourceProvider = localDataSourceProvider;
        this.baiAPIProvider = baiAPIProvider;
    }

    @Override
    public DeleteAirportUseCase get() {
        // The three providers are resolved in argument order (file manager, local data source,
        // API) on every call. Each get() can therefore yield a new use case wired to whatever
        // those providers return at that moment.
        return provideDeleteAirportUseCase(module, fileManagerProvider.get(), localDataSourceProvider.get(), baiAPIProvider.get());
    }

    public static AirportsModule_ProvideDeleteAirportUseCaseFactory create(AirportsModule module, Provider<FileManager> fileManagerProvider, Provider<AirportLocalDataSource> localDataSourceProvider, Provider<CommonBaiAPI> baiAPIProvider) {
        return new AirportsModule_ProvideDeleteAirportUseCaseFactory(module, fileManagerProvider, localDataSourceProvider, baiAPIProvider);
    }

    public static DeleteAirportUseCase provideDeleteAirportUseCase(AirportsModule instance, FileManager fileManager, AirportLocalDataSource localDataSource, CommonBaiAPI baiAPI) {
        // checkNotNull throws a NullPointerException carrying this message when the module returns
        // null, so a missing use case surfaces at injection time.
        return Preconditions.checkNotNull(instance.provideDeleteAirportUseCase(fileManager, localDataSource, baiAPI), "Cannot return null from a non-@Nullable @Provides method");
    }
}
