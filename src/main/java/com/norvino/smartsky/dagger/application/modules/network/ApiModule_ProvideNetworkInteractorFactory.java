/*
 * Produces a NetworkInteractor from three use cases, SyncDataUseCase, SyncAirportsUseCase and
 * SyncProceduresKitsUseCase, each read from its own provider and passed to the static
 * ApiModule.provideNetworkInteractor. Unlike the API factories beside it, its inputs are domain
 * use cases rather than an HTTP client and converter. The factory holds no result, so each get()
 * call reads all three providers and calls the module method again. A null return becomes a
 * NullPointerException with the fixed message.
 */
package com.norvino.smartsky.dagger.application.modules.network;

import com.norvino.smartsky.domain.airport.SyncAirportsUseCase;
import com.norvino.smartsky.domain.procedures.SyncProceduresKitsUseCase;
import com.norvino.smartsky.domain.route.SyncDataUseCase;
import com.norvino.smartsky.ui.activity.splash.NetworkInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideNetworkInteractorFactory implements Factory<NetworkInteractor> {
  private final Provider<SyncDataUseCase> syncDataUseCaseProvider;

  private final Provider<SyncAirportsUseCase> syncAirportsUseCaseProvider;

  private final Provider<SyncProceduresKitsUseCase> syncProceduresKitsUseCaseProvider;

  public ApiModule_ProvideNetworkInteractorFactory(Provider<SyncDataUseCase> syncDataUseCaseProvider, Provider<SyncAirportsUseCase> syncAirportsUseCaseProvider, Provider<SyncProceduresKitsUseCase> syncProceduresKitsUseCaseProvider) {
    this.syncDataUseCaseProvider = syncDataUseCaseProvider;
    this.syncAirportsUseCaseProvider = syncAirportsUseCaseProvider;
    this.syncProceduresKitsUseCaseProvider = syncProceduresKitsUseCaseProvider;
  }

  @Override
  public NetworkInteractor get() {
    // Providers are read in the order sync data, airports, procedures kits, following Java's
    // left-to-right argument evaluation. If one throws, the later ones are not read.
    return provideNetworkInteractor(syncDataUseCaseProvider.get(), syncAirportsUseCaseProvider.get(), syncProceduresKitsUseCaseProvider.get());
  }

  public static ApiModule_ProvideNetworkInteractorFactory create(Provider<SyncDataUseCase> syncDataUseCaseProvider, Provider<SyncAirportsUseCase> syncAirportsUseCaseProvider, Provider<SyncProceduresKitsUseCase> syncProceduresKitsUseCaseProvider) {
    return new ApiModule_ProvideNetworkInteractorFactory(syncDataUseCaseProvider, syncAirportsUseCaseProvider, syncProceduresKitsUseCaseProvider);
  }

  public static NetworkInteractor provideNetworkInteractor(SyncDataUseCase syncDataUseCase, SyncAirportsUseCase syncAirportsUseCase, SyncProceduresKitsUseCase syncProceduresKitsUseCase) {
    return Preconditions.checkNotNull(ApiModule.provideNetworkInteractor(syncDataUseCase, syncAirportsUseCase, syncProceduresKitsUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
