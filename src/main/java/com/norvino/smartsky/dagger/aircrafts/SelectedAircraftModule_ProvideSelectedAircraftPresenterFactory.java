/*
 * Creates SelectedAircraftPresenter objects through SelectedAircraftModule from the aircraft local
 * data source and a MainRouter. The factory stores the module and both providers. get() resolves
 * them and passes them to the static provideSelectedAircraftPresenter, which invokes the module
 * and throws NullPointerException if it returns null.
 */
package com.norvino.smartsky.dagger.aircrafts;

import com.norvino.smartsky.data.aircraft.local.AircraftLocalDataSource;
import com.norvino.smartsky.ui.activity.main.routing.MainRouter;
import com.norvino.smartsky.ui.fragments.aircrafts.aircraft.SelectedAircraftPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectedAircraftModule_ProvideSelectedAircraftPresenterFactory implements Factory<SelectedAircraftPresenter> {
  private final SelectedAircraftModule module;

  private final Provider<AircraftLocalDataSource> localDataSourceProvider;

  /**
   * Its type is MainRouter, not the AircraftsRouter given to the list and detail presenters, so
   * this presenter receives the main activity's router rather than the aircraft-section one.
   */
  private final Provider<MainRouter> bottomNavigationRouterProvider;

  public SelectedAircraftModule_ProvideSelectedAircraftPresenterFactory(SelectedAircraftModule module, Provider<AircraftLocalDataSource> localDataSourceProvider, Provider<MainRouter> bottomNavigationRouterProvider) {
    this.module = module;
    this.localDataSourceProvider = localDataSourceProvider;
    this.bottomNavigationRouterProvider = bottomNavigationRouterProvider;
  }

  @Override
  public SelectedAircraftPresenter get() {
    // Both providers are consulted on every call, so each get() produces whatever the module
    // method returns for freshly resolved arguments.
    return provideSelectedAircraftPresenter(module, localDataSourceProvider.get(), bottomNavigationRouterProvider.get());
  }

  public static SelectedAircraftModule_ProvideSelectedAircraftPresenterFactory create(SelectedAircraftModule module, Provider<AircraftLocalDataSource> localDataSourceProvider, Provider<MainRouter> bottomNavigationRouterProvider) {
    return new SelectedAircraftModule_ProvideSelectedAircraftPresenterFactory(module, localDataSourceProvider, bottomNavigationRouterProvider);
  }

  /**
   * Callable directly with resolved arguments when no Provider wrapping is needed.
   */
  public static SelectedAircraftPresenter provideSelectedAircraftPresenter(SelectedAircraftModule instance, AircraftLocalDataSource localDataSource, MainRouter bottomNavigationRouter) {
    return Preconditions.checkNotNull(instance.provideSelectedAircraftPresenter(localDataSource, bottomNavigationRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
