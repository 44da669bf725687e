/*
 * Hands out GetAirportsUseCase instances built by AirportsModule from the local airport data
 * source. The data source is looked up through its provider only when get() or the static method
 * path is used.
 */
package com.norvino.smartsky.dagger.airports;

import com.norvino.smartsky.data.airport.local.AirportLocalDataSource;
import com.norvino.smartsky.domain.airport.GetAirportsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AirportsModule_ProvideGetAirportsUseCaseFactory implements Factory<GetAirportsUseCase> {
    private final AirportsModule module;

    private final Provider<AirportLocalDataSource> localDataSourceProvider;

    public AirportsModule_ProvideGetAirportsUseCaseFactory(AirportsModule module, Provider<AirportLocalDataSource> localDataSourceProvider) {
        this.module = module;
        this.localDataSourceProvider = localDataSourceProvider;
    }

    @Override
    public GetAirportsUseCase get() {
        // There is no caching, so each call resolves the data source provider and asks the module
        // for a use case again.
        return provideGetAirportsUseCase(module, localDataSourceProvider.get());
    }

    public static AirportsModule_ProvideGetAirportsUseCaseFactory create(AirportsModule module, Provider<AirportLocalDataSource> localDataSourceProvider) {
        return new AirportsModule_ProvideGetAirportsUseCaseFactory(module, localDataSourceProvider);
    }

    public static GetAirportsUseCase provideGetAirportsUseCase(AirportsModule instance, AirportLocalDataSource localDataSource) {
        // A null from the module method triggers a NullPointerException with this message. Callers
        // of this static method get the same check as get().
        return Preconditions.checkNotNull(instance.provideGetAirportsUseCase(localDataSource), "Cannot return null from a non-@Nullable @Provides method");
    }
}
