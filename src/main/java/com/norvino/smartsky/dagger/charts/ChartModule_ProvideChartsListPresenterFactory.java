/*
 * Builds a ChartsListPresenter by reading a ChartsEventProvider from its provider and passing it
 * to provideChartsListPresenter on the held ChartModule. Nothing is cached here, so whether the
 * presenter shares its event provider with other chart presenters depends only on what that
 * provider returns.
 */
package com.norvino.smartsky.dagger.charts;

import com.norvino.smartsky.ui.fragments.charts.ChartsEventProvider;
import com.norvino.smartsky.ui.fragments.charts.list.ChartsListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChartModule_ProvideChartsListPresenterFactory implements Factory<ChartsListPresenter> {
  private final ChartModule module;

  private final Provider<ChartsEventProvider> chartsEventProvider;

  public ChartModule_ProvideChartsListPresenterFactory(ChartModule module, Provider<ChartsEventProvider> chartsEventProvider) {
    this.module = module;
    this.chartsEventProvider = chartsEventProvider;
  }

  @Override
  public ChartsListPresenter get() {
    // Reads the event provider on each call, so two get() calls make two provider reads and two
    // module calls.
    return provideChartsListPresenter(module, chartsEventProvider.get());
  }

  public static ChartModule_ProvideChartsListPresenterFactory create(ChartModule module, Provider<ChartsEventProvider> chartsEventProvider) {
    return new ChartModule_ProvideChartsListPresenterFactory(module, chartsEventProvider);
  }

  public static ChartsListPresenter provideChartsListPresenter(ChartModule instance, ChartsEventProvider chartsEventProvider) {
    // Null results are refused with a NullPointerException carrying the fixed message.
    return Preconditions.checkNotNull(instance.provideChartsListPresenter(chartsEventProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
