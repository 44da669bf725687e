/*
 * Supplies GetSelectedNotamsUseCase from an AirspaceRepository, the same type the
 * selected-airspace factory uses, rather than from a NOTAM repository. The airspace provider is
 * read each time get() runs, and the value goes straight to NearbyModule.
 */
package com.norvino.smartsky.dagger.map.nearby;

import com.norvino.smartsky.data.navdata.aeronautical.AirspaceRepository;
import com.norvino.smartsky.domain.map.nearby.GetSelectedNotamsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NearbyModule_ProvideGetSelectedNotamsUseCaseFactory implements Factory<GetSelectedNotamsUseCase> {
  private final NearbyModule module;

  private final Provider<AirspaceRepository> airspaceRepositoryProvider;

  public NearbyModule_ProvideGetSelectedNotamsUseCaseFactory(NearbyModule module, Provider<AirspaceRepository> airspaceRepositoryProvider) {
    this.module = module;
    this.airspaceRepositoryProvider = airspaceRepositoryProvider;
  }

  @Override
  public GetSelectedNotamsUseCase get() {
    // There is a single lookup per call, with no memoising in this factory.
    return provideGetSelectedNotamsUseCase(module, airspaceRepositoryProvider.get());
  }

  public static NearbyModule_ProvideGetSelectedNotamsUseCaseFactory create(NearbyModule module, Provider<AirspaceRepository> airspaceRepositoryProvider) {
    return new NearbyModule_ProvideGetSelectedNotamsUseCaseFactory(module, airspaceRepositoryProvider);
  }

  public static GetSelectedNotamsUseCase provideGetSelectedNotamsUseCase(NearbyModule instance, AirspaceRepository airspaceRepository) {
    // A null result from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGetSelectedNotamsUseCase(airspaceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
