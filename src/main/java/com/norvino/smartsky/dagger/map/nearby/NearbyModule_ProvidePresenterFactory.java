/*
 * Builds the NearbyObjectsPresenter from eight inputs: NearbyParams, an Android Context and
 * Resources, a LocationManager, the MapRouter, the MapPresenter and the two nearby use cases.
 * NearbyParams and both use cases are types the other NearbyModule factories in this package
 * supply, so this factory is where those pieces meet. Every input is read from its provider when
 * get() runs and passed in the same order to NearbyModule.providePresenter. The factory holds
 * nothing besides the module and the providers.
 */
package com.norvino.smartsky.dagger.map.nearby;

import android.content.Context;
import android.content.res.Resources;
import com.norvino.smartsky.domain.map.nearby.GetAllSelectedNearbyObjectsUseCase;
import com.norvino.smartsky.domain.map.nearby.GetNearbyPointsUseCase;
import com.norvino.smartsky.navigation.LocationManager;
import com.norvino.smartsky.ui.fragments.map.MapPresenter;
import com.norvino.smartsky.ui.fragments.map.MapRouter;
import com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsPresenter;
import com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NearbyModule_ProvidePresenterFactory implements Factory<NearbyObjectsPresenter> {
  private final NearbyModule module;

  private final Provider<NearbyParams> paramsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<MapRouter> mapRouterProvider;

  private final Provider<MapPresenter> mapPresenterProvider;

  /**
   * The points use case is requested separately even though the all-selected-objects use case is
   * itself built from one. This way the presenter receives a GetNearbyPointsUseCase directly as
   * well.
   */
  private final Provider<GetNearbyPointsUseCase> getNearbyPointsUseCaseProvider;

  private final Provider<GetAllSelectedNearbyObjectsUseCase> getAllSelectedNearbyObjectsUseCaseProvider;

  public NearbyModule_ProvidePresenterFactory(NearbyModule module, Provider<NearbyParams> paramsProvider, Provider<Context> contextProvider, Provider<Resources> resourcesProvider, Provider<LocationManager> locationManagerProvider, Provider<MapRouter> mapRouterProvider, Provider<MapPresenter> mapPresenterProvider, Provider<GetNearbyPointsUseCase> getNearbyPointsUseCaseProvider, Provider<GetAllSelectedNearbyObjectsUseCase> getAllSelectedNearbyObjectsUseCaseProvider) {
    this.module = module;
    this.paramsProvider = paramsProvider;
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.mapRouterProvider = mapRouterProvider;
    this.mapPresenterProvider = mapPresenterProvider;
    this.getNearbyPointsUseCaseProvider = getNearbyPointsUseCaseProvider;
    this.getAllSelectedNearbyObjectsUseCaseProvider = getAllSelectedNearbyObjectsUseCaseProvider;
  }

  @Override
  public NearbyObjectsPresenter get() {
    // Eight provider lookups happen on each call, in parameter order. If any of them throws, the
    // later ones are skipped and no presenter is created.
    return providePresenter(module, paramsProvider.get(), contextProvider.get(), resourcesProvider.get(), locationManagerProvider.get(), mapRouterProvider.get(), mapPresenterProvider.get(), getNearbyPointsUseCaseProvider.get(), getAllSelectedNearbyObjectsUseCaseProvider.get());
  }

  public static NearbyModule_ProvidePresenterFactory create(NearbyModule module, Provider<NearbyParams> paramsProvider, Provider<Context> contextProvider, Provider<Resources> resourcesProvider, Provider<LocationManager> locationManagerProvider, Provider<MapRouter> mapRouterProvider, Provider<MapPresenter> mapPresenterProvider, Provider<GetNearbyPointsUseCase> getNearbyPointsUseCaseProvider, Provider<GetAllSelectedNearbyObjectsUseCase> getAllSelectedNearbyObjectsUseCaseProvider) {
    // Static equivalent of the constructor, taking the module and the eight providers in the same
    // order.
    return new NearbyModule_ProvidePresenterFactory(module, paramsProvider, contextProvider, resourcesProvider, locationManagerProvider, mapRouterProvider, mapPresenterProvider, getNearbyPointsUseCaseProvider, getAllSelectedNearbyObjectsUseCaseProvider);
  }

  public static NearbyObjectsPresenter providePresenter(NearbyModule instance, NearbyParams params, Context context, Resources resources, LocationManager locationManager, MapRouter mapRouter, MapPresenter mapPresenter, GetNearbyPointsUseCase getNearbyPointsUseCase, GetAllSelectedNearbyObjectsUseCase getAllSelectedNearbyObjectsUseCase) {
    // The module must return a presenter; a null leads to a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providePresenter(params, context, resources, locationManager, mapRouter, mapPresenter, getNearbyPointsUseCase, getAllSelectedNearbyObjectsUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
