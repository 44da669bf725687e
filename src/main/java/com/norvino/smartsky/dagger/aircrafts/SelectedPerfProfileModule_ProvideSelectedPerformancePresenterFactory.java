/*
 * Creates SelectedPerformancePresenter objects through SelectedPerfProfileModule from the
 * performance-profile local data source and a MainRouter. create() and the constructor store the
 * module and both providers. get() resolves the data source, then the router, and delegates to the
 * static provideSelectedPerformancePresenter, which calls the module and rejects null.
 */
package com.norvino.smartsky.dagger.aircrafts;

import com.norvino.smartsky.data.aircraft.local.PerfProfileLocalDataSource;
import com.norvino.smartsky.ui.activity.main.routing.MainRouter;
import com.norvino.smartsky.ui.fragments.aircrafts.perfprofile.SelectedPerformancePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectedPerfProfileModule_ProvideSelectedPerformancePresenterFactory implements Factory<SelectedPerformancePresenter> {
  /**
   * Held because the module's provide method is an instance method; the static helper needs the
   * object to call it.
   */
  private final SelectedPerfProfileModule module;

  private final Provider<PerfProfileLocalDataSource> localDataSourceProvider;

  private final Provider<MainRouter> bottomNavigationRouterProvider;

  public SelectedPerfProfileModule_ProvideSelectedPerformancePresenterFactory(SelectedPerfProfileModule module, Provider<PerfProfileLocalDataSource> localDataSourceProvider, Provider<MainRouter> bottomNavigationRouterProvider) {
    this.module = module;
    this.localDataSourceProvider = localDataSourceProvider;
    this.bottomNavigationRouterProvider = bottomNavigationRouterProvider;
  }

  @Override
  public SelectedPerformancePresenter get() {
    // No presenter is stored here; every call repeats the provider lookups and the module call.
    return provideSelectedPerformancePresenter(module, localDataSourceProvider.get(), bottomNavigationRouterProvider.get());
  }

  public static SelectedPerfProfileModule_ProvideSelectedPerformancePresenterFactory create(SelectedPerfProfileModule module, Provider<PerfProfileLocalDataSource> localDataSourceProvider, Provider<MainRouter> bottomNavigationRouterProvider) {
    return new SelectedPerfProfileModule_ProvideSelectedPerformancePresenterFactory(module, localDataSourceProvider, bottomNavigationRouterProvider);
  }

  public static SelectedPerformancePresenter provideSelectedPerformancePresenter(SelectedPerfProfileModule instance, PerfProfileLocalDataSource localDataSource, MainRouter bottomNavigationRouter) {
    // checkNotNull returns the presenter unchanged when it is non-null and otherwise throws
    // NullPointerException with this text.
    return Preconditions.checkNotNull(instance.provideSelectedPerformancePresenter(localDataSource, bottomNavigationRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
