/*
 * Builds NetworkInteractorImpl objects from three sync use cases supplied by Dagger providers. get
 * fetches the data, airport and procedures-kit use cases in that order and passes them to
 * newInstance, which calls the constructor directly. create wraps the providers in a new factory.
 * newInstance can be used alone when the use cases are already at hand.
 */
package com.norvino.smartsky.ui.activity.splash;

import com.norvino.smartsky.domain.airport.SyncAirportsUseCase;
import com.norvino.smartsky.domain.procedures.SyncProceduresKitsUseCase;
import com.norvino.smartsky.domain.route.SyncDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkInteractorImpl_Factory implements Factory<NetworkInteractorImpl> {
  private final Provider<SyncDataUseCase> syncDataUseCaseProvider;

  private final Provider<SyncAirportsUseCase> syncAirportsUseCaseProvider;

  private final Provider<SyncProceduresKitsUseCase> syncProceduresKitsUseCaseProvider;

  public NetworkInteractorImpl_Factory(Provider<SyncDataUseCase> syncDataUseCaseProvider,
      Provider<SyncAirportsUseCase> syncAirportsUseCaseProvider,
      Provider<SyncProceduresKitsUseCase> syncProceduresKitsUseCaseProvider) {
    this.syncDataUseCaseProvider = syncDataUseCaseProvider;
    this.syncAirportsUseCaseProvider = syncAirportsUseCaseProvider;
    this.syncProceduresKitsUseCaseProvider = syncProceduresKitsUseCaseProvider;
  }

  /**
   * There is no caching here: every get call queries all three providers and constructs a new
   * NetworkInteractorImpl. Any sharing of one instance has to come from scoping outside this
   * factory.
   */
  @Override
  public NetworkInteractorImpl get() {
    return newInstance(syncDataUseCaseProvider.get(), syncAirportsUseCaseProvider.get(), syncProceduresKitsUseCaseProvider.get());
  }

  public static NetworkInteractorImpl_Factory create(
      Provider<SyncDataUseCase> syncDataUseCaseProvider,
      Provider<SyncAirportsUseCase> syncAirportsUseCaseProvider,
      Provider<SyncProceduresKitsUseCase> syncProceduresKitsUseCaseProvider) {
    return new NetworkInteractorImpl_Factory(syncDataUseCaseProvider, syncAirportsUseCaseProvider, syncProceduresKitsUseCaseProvider);
  }

  /**
   * Takes the three use cases already resolved and passes them to the constructor in the same
   * order, so callers that hold the objects can skip the providers entirely.
   */
  public static NetworkInteractorImpl newInstance(SyncDataUseCase syncDataUseCase,
      SyncAirportsUseCase syncAirportsUseCase,
      SyncProceduresKitsUseCase syncProceduresKitsUseCase) {
    return new NetworkInteractorImpl(syncDataUseCase, syncAirportsUseCase, syncProceduresKitsUseCase);
  }
}
