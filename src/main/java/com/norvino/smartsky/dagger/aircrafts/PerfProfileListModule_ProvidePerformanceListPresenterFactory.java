/*
 * Produces PerformanceListPresenter objects via PerfProfileListModule from a performance-profile
 * local data source and an AircraftsRouter. get() resolves both providers and delegates to the
 * static providePerformanceListPresenter, which calls the stored module and refuses a null
 * presenter.
 */
package com.norvino.smartsky.dagger.aircrafts;

import com.norvino.smartsky.data.aircraft.local.PerfProfileLocalDataSource;
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftsRouter;
import com.norvino.smartsky.ui.fragments.aircrafts.perfprofile.PerformanceListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PerfProfileListModule_ProvidePerformanceListPresenterFactory implements Factory<PerformanceListPresenter> {
  /**
   * Module whose providePerformanceListPresenter builds the presenter; that method is not static,
   * so the module object must be retained.
   */
  private final PerfProfileListModule module;

  private final Provider<PerfProfileLocalDataSource> localDataSourceProvider;

  private final Provider<AircraftsRouter> routerProvider;

  public PerfProfileListModule_ProvidePerformanceListPresenterFactory(PerfProfileListModule module, Provider<PerfProfileLocalDataSource> localDataSourceProvider, Provider<AircraftsRouter> routerProvider) {
    this.module = module;
    this.localDataSourceProvider = localDataSourceProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public PerformanceListPresenter get() {
    // The data source is resolved before the router, and both are requested afresh on every call.
    return providePerformanceListPresenter(module, localDataSourceProvider.get(), routerProvider.get());
  }

  public static PerfProfileListModule_ProvidePerformanceListPresenterFactory create(PerfProfileListModule module, Provider<PerfProfileLocalDataSource> localDataSourceProvider, Provider<AircraftsRouter> routerProvider) {
    return new PerfProfileListModule_ProvidePerformanceListPresenterFactory(module, localDataSourceProvider, routerProvider);
  }

  public static PerformanceListPresenter providePerformanceListPresenter(PerfProfileListModule instance, PerfProfileLocalDataSource localDataSource, AircraftsRouter router) {
    // A null from the module is reported as a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.providePerformanceListPresenter(localDataSource, router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
