/*
 * Supplies GetAllSelectedNearbyObjectsUseCase, which the module assembles from four narrower use
 * cases: nearby points, selected airspace, selected airway segments and selected NOTAMs. The other
 * NearbyModule factories in this package return exactly these four types, so each provider here
 * can be backed by one of them. On get(), the four providers are resolved in order and their
 * results are passed to the module method, whose result must be non-null. No object is kept
 * between calls.
 */
package com.norvino.smartsky.dagger.map.nearby;

import com.norvino.smartsky.domain.map.nearby.GetAllSelectedNearbyObjectsUseCase;
import com.norvino.smartsky.domain.map.nearby.GetNearbyPointsUseCase;
import com.norvino.smartsky.domain.map.nearby.GetSelectedAirspaceUseCase;
import com.norvino.smartsky.domain.map.nearby.GetSelectedAirwaySegmentsUseCase;
import com.norvino.smartsky.domain.map.nearby.GetSelectedNotamsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NearbyModule_ProvideGetAllSelectedNearbyObjectsUseCaseFactory implements Factory<GetAllSelectedNearbyObjectsUseCase> {
  private final NearbyModule module;

  private final Provider<GetNearbyPointsUseCase> getNearbyPointsUseCaseProvider;

  private final Provider<GetSelectedAirspaceUseCase> getSelectedAirspaceUseCaseProvider;

  private final Provider<GetSelectedAirwaySegmentsUseCase> getSelectedAirwaySegmentsUseCaseProvider;

  private final Provider<GetSelectedNotamsUseCase> getSelectedNotamsUseCaseProvider;

  public NearbyModule_ProvideGetAllSelectedNearbyObjectsUseCaseFactory(NearbyModule module, Provider<GetNearbyPointsUseCase> getNearbyPointsUseCaseProvider, Provider<GetSelectedAirspaceUseCase> getSelectedAirspaceUseCaseProvider, Provider<GetSelectedAirwaySegmentsUseCase> getSelectedAirwaySegmentsUseCaseProvider, Provider<GetSelectedNotamsUseCase> getSelectedNotamsUseCaseProvider) {
    this.module = module;
    this.getNearbyPointsUseCaseProvider = getNearbyPointsUseCaseProvider;
    this.getSelectedAirspaceUseCaseProvider = getSelectedAirspaceUseCaseProvider;
    this.getSelectedAirwaySegmentsUseCaseProvider = getSelectedAirwaySegmentsUseCaseProvider;
    this.getSelectedNotamsUseCaseProvider = getSelectedNotamsUseCaseProvider;
  }

  @Override
  public GetAllSelectedNearbyObjectsUseCase get() {
    // Four lookups happen on each call: nearby points, airspace, airway segments, then NOTAMs. A
    // throw from an earlier provider stops the later ones from being read.
    return provideGetAllSelectedNearbyObjectsUseCase(module, getNearbyPointsUseCaseProvider.get(), getSelectedAirspaceUseCaseProvider.get(), getSelectedAirwaySegmentsUseCaseProvider.get(), getSelectedNotamsUseCaseProvider.get());
  }

  public static NearbyModule_ProvideGetAllSelectedNearbyObjectsUseCaseFactory create(NearbyModule module, Provider<GetNearbyPointsUseCase> getNearbyPointsUseCaseProvider, Provider<GetSelectedAirspaceUseCase> getSelectedAirspaceUseCaseProvider, Provider<GetSelectedAirwaySegmentsUseCase> getSelectedAirwaySegmentsUseCaseProvider, Provider<GetSelectedNotamsUseCase> getSelectedNotamsUseCaseProvider) {
    // Equivalent to the constructor. It offers a static entry point that takes the same five
    // arguments in the same order.
    return new NearbyModule_ProvideGetAllSelectedNearbyObjectsUseCaseFactory(module, getNearbyPointsUseCaseProvider, getSelectedAirspaceUseCaseProvider, getSelectedAirwaySegmentsUseCaseProvider, getSelectedNotamsUseCaseProvider);
  }

  public static GetAllSelectedNearbyObjectsUseCase provideGetAllSelectedNearbyObjectsUseCase(NearbyModule instance, GetNearbyPointsUseCase getNearbyPointsUseCase, GetSelectedAirspaceUseCase getSelectedAirspaceUseCase, GetSelectedAirwaySegmentsUseCase getSelectedAirwaySegmentsUseCase, GetSelectedNotamsUseCase getSelectedNotamsUseCase) {
    // The null check turns a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGetAllSelectedNearbyObjectsUseCase(getNearbyPointsUseCase, getSelectedAirspaceUseCase, getSelectedAirwaySegmentsUseCase, getSelectedNotamsUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
