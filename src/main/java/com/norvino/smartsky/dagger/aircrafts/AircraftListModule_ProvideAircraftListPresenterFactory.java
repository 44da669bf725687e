/*
 * Supplies AircraftListPresenter by resolving a local data source, a router and a sync use case
 * and passing them to AircraftListModule. get() resolves from providers on each call, while the
 * static proxy takes ready instances. Both paths reject a null result with NullPointerException.
 */
package com.norvino.smartsky.dagger.aircrafts;

import com.norvino.smartsky.data.aircraft.local.AircraftLocalDataSource;
import com.norvino.smartsky.domain.aircraft.SyncAircraftsUseCase;
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftsRouter;
import com.norvino.smartsky.ui.fragments.aircrafts.aircraft.AircraftListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AircraftListModule_ProvideAircraftListPresenterFactory implements Factory<AircraftListPresenter> {
  private final AircraftListModule module;

  /**
   * Held as a provider so the data source is resolved only when get() runs.
   */
  private final Provider<AircraftLocalDataSource> localDataSourceProvider;

  private final Provider<AircraftsRouter> routerProvider;

  private final Provider<SyncAircraftsUseCase> syncAircraftsUseCaseProvider;

  public AircraftListModule_ProvideAircraftListPresenterFactory(AircraftListModule module,
      Provider<AircraftLocalDataSource> localDataSourceProvider,
      Provider<AircraftsRouter> routerProvider,
      Provider<SyncAircraftsUseCase> syncAircraftsUseCaseProvider) {
    this.module = module;
    this.localDataSourceProvider = localDataSourceProvider;
    this.routerProvider = routerProvider;
    this.syncAircraftsUseCaseProvider = syncAircraftsUseCaseProvider;
  }

  @Override
  public AircraftListPresenter get() {
    // Resolves the three dependencies in argument order, data source, router and then sync use
    // case, and calls the module again on each get(), with no caching here. A null presenter
    // throws with the given message.
    return Preconditions.checkNotNull(
        module.provideAircraftListPresenter(
            localDataSourceProvider.get(), routerProvider.get(), syncAircraftsUseCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AircraftListModule_ProvideAircraftListPresenterFactory create(AircraftListModule module,
      Provider<AircraftLocalDataSource> localDataSourceProvider,
      Provider<AircraftsRouter> routerProvider,
      Provider<SyncAircraftsUseCase> syncAircraftsUseCaseProvider) {
    // Plain constructor helper; it checks none of the providers.
    return new AircraftListModule_ProvideAircraftListPresenterFactory(
        module, localDataSourceProvider, routerProvider, syncAircraftsUseCaseProvider);
  }

  /** Proxies {@link AircraftListModule#provideAircraftListPresenter(AircraftLocalDataSource,
   * AircraftsRouter, SyncAircraftsUseCase)}. */
  public static AircraftListPresenter provideAircraftListPresenter(
      AircraftListModule instance,
      AircraftLocalDataSource localDataSource,
      AircraftsRouter router,
      SyncAircraftsUseCase syncAircraftsUseCase) {
    // Takes resolved instances and keeps get()'s non-null rule for the returned presenter.
    return Preconditions.checkNotNull(
        instance.provideAircraftListPresenter(localDataSource, router, syncAircraftsUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
