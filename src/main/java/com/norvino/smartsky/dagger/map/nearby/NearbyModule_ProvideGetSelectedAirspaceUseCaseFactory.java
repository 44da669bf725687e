/*
 * Supplies GetSelectedAirspaceUseCase from three data sources: the airspace repository, the vector
 * layer repository and the NOTAM mbtiles repository. Each is taken from a provider when get()
 * runs. The construction itself happens in NearbyModule. This factory only orders the arguments
 * and guards against a null result.
 */
package com.norvino.smartsky.dagger.map.nearby;

import com.norvino.smartsky.data.navdata.aeronautical.AirspaceRepository;
import com.norvino.smartsky.domain.map.nearby.GetSelectedAirspaceUseCase;
import com.norvino.smartsky.repository.NotamMbtilesRepository;
import com.norvino.smartsky.repository.layers.VectorLayerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NearbyModule_ProvideGetSelectedAirspaceUseCaseFactory implements Factory<GetSelectedAirspaceUseCase> {
  private final NearbyModule module;

  private final Provider<AirspaceRepository> airspaceRepositoryProvider;

  private final Provider<VectorLayerRepository> vectorLayerRepositoryProvider;

  /**
   * The NOTAM layer and nav data layer factories take this same repository type, so one binding
   * can feed all three.
   */
  private final Provider<NotamMbtilesRepository> notamMbtilesRepositoryProvider;

  public NearbyModule_ProvideGetSelectedAirspaceUseCaseFactory(NearbyModule module, Provider<AirspaceRepository> airspaceRepositoryProvider, Provider<VectorLayerRepository> vectorLayerRepositoryProvider, Provider<NotamMbtilesRepository> notamMbtilesRepositoryProvider) {
    this.module = module;
    this.airspaceRepositoryProvider = airspaceRepositoryProvider;
    this.vectorLayerRepositoryProvider = vectorLayerRepositoryProvider;
    this.notamMbtilesRepositoryProvider = notamMbtilesRepositoryProvider;
  }

  @Override
  public GetSelectedAirspaceUseCase get() {
    // Providers are resolved in parameter order on each call, with no caching here.
    return provideGetSelectedAirspaceUseCase(module, airspaceRepositoryProvider.get(), vectorLayerRepositoryProvider.get(), notamMbtilesRepositoryProvider.get());
  }

  public static NearbyModule_ProvideGetSelectedAirspaceUseCaseFactory create(NearbyModule module, Provider<AirspaceRepository> airspaceRepositoryProvider, Provider<VectorLayerRepository> vectorLayerRepositoryProvider, Provider<NotamMbtilesRepository> notamMbtilesRepositoryProvider) {
    return new NearbyModule_ProvideGetSelectedAirspaceUseCaseFactory(module, airspaceRepositoryProvider, vectorLayerRepositoryProvider, notamMbtilesRepositoryProvider);
  }

  public static GetSelectedAirspaceUseCase provideGetSelectedAirspaceUseCase(NearbyModule instance, AirspaceRepository airspaceRepository, VectorLayerRepository vectorLayerRepository, NotamMbtilesRepository notamMbtilesRepository) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGetSelectedAirspaceUseCase(airspaceRepository, vectorLayerRepository, notamMbtilesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
