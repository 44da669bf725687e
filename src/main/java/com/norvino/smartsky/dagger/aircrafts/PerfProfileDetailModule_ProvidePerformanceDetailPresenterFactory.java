/*
 * Builds PerformanceDetailPresenter objects through PerfProfileDetailModule from four
 * dependencies: a Context, the performance-profile and aircraft local data sources, and an
 * AircraftsRouter. The factory keeps the module and one provider per dependency. get() resolves
 * all four and passes them to the static providePerformanceDetailPresenter, which invokes the
 * module method and fails with NullPointerException on a null presenter.
 */
package com.norvino.smartsky.dagger.aircrafts;

import android.content.Context;
import com.norvino.smartsky.data.aircraft.local.AircraftLocalDataSource;
import com.norvino.smartsky.data.aircraft.local.PerfProfileLocalDataSource;
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftsRouter;
import com.norvino.smartsky.ui.fragments.aircrafts.perfprofile.PerformanceDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PerfProfileDetailModule_ProvidePerformanceDetailPresenterFactory implements Factory<PerformanceDetailPresenter> {
  private final PerfProfileDetailModule module;

  /**
   * Source of the Context handed to the module; where the graph binds Context to
   * AppModule.provideContext, this is the context AppModule was constructed with.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PerfProfileLocalDataSource> localDataSourceProvider;

  /**
   * Distinct from localDataSourceProvider: this one yields the aircraft store, the other the
   * performance-profile store.
   */
  private final Provider<AircraftLocalDataSource> localAircraftDataSourceProvider;

  private final Provider<AircraftsRouter> routerProvider;

  public PerfProfileDetailModule_ProvidePerformanceDetailPresenterFactory(PerfProfileDetailModule module, Provider<Context> contextProvider, Provider<PerfProfileLocalDataSource> localDataSourceProvider, Provider<AircraftLocalDataSource> localAircraftDataSourceProvider, Provider<AircraftsRouter> routerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.localAircraftDataSourceProvider = localAircraftDataSourceProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public PerformanceDetailPresenter get() {
    // All four providers are queried on every call, in parameter order, so each get() yields
    // whatever the module method returns for freshly resolved arguments.
    return providePerformanceDetailPresenter(module, contextProvider.get(), localDataSourceProvider.get(), localAircraftDataSourceProvider.get(), routerProvider.get());
  }

  public static PerfProfileDetailModule_ProvidePerformanceDetailPresenterFactory create(PerfProfileDetailModule module, Provider<Context> contextProvider, Provider<PerfProfileLocalDataSource> localDataSourceProvider, Provider<AircraftLocalDataSource> localAircraftDataSourceProvider, Provider<AircraftsRouter> routerProvider) {
    return new PerfProfileDetailModule_ProvidePerformanceDetailPresenterFactory(module, contextProvider, localDataSourceProvider, localAircraftDataSourceProvider, routerProvider);
  }

  public static PerformanceDetailPresenter providePerformanceDetailPresenter(PerfProfileDetailModule instance, Context context, PerfProfileLocalDataSource localDataSource, AircraftLocalDataSource localAircraftDataSource, AircraftsRouter router) {
    return Preconditions.checkNotNull(instance.providePerformanceDetailPresenter(context, localDataSource, localAircraftDataSource, router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
