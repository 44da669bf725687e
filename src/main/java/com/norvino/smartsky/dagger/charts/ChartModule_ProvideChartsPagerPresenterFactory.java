/*
 * Produces a ChartsPagerPresenter from three inputs, a ChartsEventProvider, a MainRouter and a
 * ChartsRepository, read from providers and handed to provideChartsPagerPresenter on the held
 * ChartModule. The MainRouter provider is stored under the name bottomNavigationRouterProvider and
 * forwarded as the module's bottomNavigationRouter argument, so trace it by its MainRouter type.
 * Each get() reads all three providers and calls the module method again, and a null result throws
 * NullPointerException with the fixed message.
 */
package com.norvino.smartsky.dagger.charts;

import com.norvino.smartsky.repository.ChartsRepository;
import com.norvino.smartsky.ui.activity.main.routing.MainRouter;
import com.norvino.smartsky.ui.fragments.charts.ChartsEventProvider;
import com.norvino.smartsky.ui.fragments.charts.pager.ChartsPagerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChartModule_ProvideChartsPagerPresenterFactory implements Factory<ChartsPagerPresenter> {
  private final ChartModule module;

  private final Provider<ChartsEventProvider> chartsEventProvider;

  private final Provider<MainRouter> bottomNavigationRouterProvider;

  private final Provider<ChartsRepository> chartsRepositoryProvider;

  public ChartModule_ProvideChartsPagerPresenterFactory(ChartModule module, Provider<ChartsEventProvider> chartsEventProvider, Provider<MainRouter> bottomNavigationRouterProvider, Provider<ChartsRepository> chartsRepositoryProvider) {
    this.module = module;
    this.chartsEventProvider = chartsEventProvider;
    this.bottomNavigationRouterProvider = bottomNavigationRouterProvider;
    this.chartsRepositoryProvider = chartsRepositoryProvider;
  }

  @Override
  public ChartsPagerPresenter get() {
    // Argument order matches the module method (event provider, router, repository), and the
    // providers are read in that order.
    return provideChartsPagerPresenter(module, chartsEventProvider.get(), bottomNavigationRouterProvider.get(), chartsRepositoryProvider.get());
  }

  public static ChartModule_ProvideChartsPagerPresenterFactory create(ChartModule module, Provider<ChartsEventProvider> chartsEventProvider, Provider<MainRouter> bottomNavigationRouterProvider, Provider<ChartsRepository> chartsRepositoryProvider) {
    return new ChartModule_ProvideChartsPagerPresenterFactory(module, chartsEventProvider, bottomNavigationRouterProvider, chartsRepositoryProvider);
  }

  public static ChartsPagerPresenter provideChartsPagerPresenter(ChartModule instance, ChartsEventProvider chartsEventProvider, MainRouter bottomNavigationRouter, ChartsRepository chartsRepository) {
    return Preconditions.checkNotNull(instance.provideChartsPagerPresenter(chartsEventProvider, bottomNavigationRouter, chartsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
