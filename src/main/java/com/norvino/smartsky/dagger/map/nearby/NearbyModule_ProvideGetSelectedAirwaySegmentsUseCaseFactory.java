/*
 * Supplies GetSelectedAirwaySegmentsUseCase by taking an AirwaySegmentRepository from its provider
 * and passing it to NearbyModule. The constructor only stores the provider and reads the
 * repository on each get(). This means the factory can be created before the repository is
 * available.
 */
package com.norvino.smartsky.dagger.map.nearby;

import com.norvino.smartsky.data.navdata.aeronautical.AirwaySegmentRepository;
import com.norvino.smartsky.domain.map.nearby.GetSelectedAirwaySegmentsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NearbyModule_ProvideGetSelectedAirwaySegmentsUseCaseFactory implements Factory<GetSelectedAirwaySegmentsUseCase> {
  private final NearbyModule module;

  private final Provider<AirwaySegmentRepository> airwaySegmentRepositoryProvider;

  public NearbyModule_ProvideGetSelectedAirwaySegmentsUseCaseFactory(NearbyModule module, Provider<AirwaySegmentRepository> airwaySegmentRepositoryProvider) {
    this.module = module;
    this.airwaySegmentRepositoryProvider = airwaySegmentRepositoryProvider;
  }

  @Override
  public GetSelectedAirwaySegmentsUseCase get() {
    // There is one provider lookup per call, and the result is not cached here.
    return provideGetSelectedAirwaySegmentsUseCase(module, airwaySegmentRepositoryProvider.get());
  }

  public static NearbyModule_ProvideGetSelectedAirwaySegmentsUseCaseFactory create(NearbyModule module, Provider<AirwaySegmentRepository> airwaySegmentRepositoryProvider) {
    return new NearbyModule_ProvideGetSelectedAirwaySegmentsUseCaseFactory(module, airwaySegmentRepositoryProvider);
  }

  public static GetSelectedAirwaySegmentsUseCase provideGetSelectedAirwaySegmentsUseCase(NearbyModule instance, AirwaySegmentRepository airwaySegmentRepository) {
    // Returns the module's use case, or throws a NullPointerException with this message if it is
    // null.
    return Preconditions.checkNotNull(instance.provideGetSelectedAirwaySegmentsUseCase(airwaySegmentRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
