/*
 * Creates a ChartsRootPresenter from an Android Context and a ChartsEventProvider, each read from
 * its provider in get(), by calling provideChartsRootPresenter on the ChartModule held since
 * construction. Which Context arrives is whatever contextProvider returns; this factory does not
 * choose it.
 */
package com.norvino.smartsky.dagger.charts;

import android.content.Context;
import com.norvino.smartsky.ui.fragments.charts.ChartsEventProvider;
import com.norvino.smartsky.ui.fragments.charts.ChartsRootPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChartModule_ProvideChartsRootPresenterFactory implements Factory<ChartsRootPresenter> {
  private final ChartModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ChartsEventProvider> chartsEventProvider;

  public ChartModule_ProvideChartsRootPresenterFactory(ChartModule module, Provider<Context> contextProvider, Provider<ChartsEventProvider> chartsEventProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.chartsEventProvider = chartsEventProvider;
  }

  @Override
  public ChartsRootPresenter get() {
    // Context is read before the event provider, and both are read on every call because no result
    // is cached.
    return provideChartsRootPresenter(module, contextProvider.get(), chartsEventProvider.get());
  }

  public static ChartModule_ProvideChartsRootPresenterFactory create(ChartModule module, Provider<Context> contextProvider, Provider<ChartsEventProvider> chartsEventProvider) {
    return new ChartModule_ProvideChartsRootPresenterFactory(module, contextProvider, chartsEventProvider);
  }

  public static ChartsRootPresenter provideChartsRootPresenter(ChartModule instance, Context context, ChartsEventProvider chartsEventProvider) {
    // A null from the module ends in a NullPointerException with the fixed message.
    return Preconditions.checkNotNull(instance.provideChartsRootPresenter(context, chartsEventProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
