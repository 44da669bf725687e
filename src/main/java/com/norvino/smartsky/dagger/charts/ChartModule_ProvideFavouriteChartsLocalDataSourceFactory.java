/*
 * Supplies a FavouriteChartsLocalDataSource by calling provideFavouriteChartsLocalDataSource on
 * the held ChartModule, with no other inputs. Every get() calls the module method again, so any
 * sharing of one data source between callers has to come from the module method, since this
 * factory keeps no instance.
 */
package com.norvino.smartsky.dagger.charts;

import com.norvino.smartsky.data.charts.FavouriteChartsLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChartModule_ProvideFavouriteChartsLocalDataSourceFactory implements Factory<FavouriteChartsLocalDataSource> {
  private final ChartModule module;

  public ChartModule_ProvideFavouriteChartsLocalDataSourceFactory(ChartModule module) {
    this.module = module;
  }

  @Override
  public FavouriteChartsLocalDataSource get() {
    return provideFavouriteChartsLocalDataSource(module);
  }

  public static ChartModule_ProvideFavouriteChartsLocalDataSourceFactory create(ChartModule module) {
    return new ChartModule_ProvideFavouriteChartsLocalDataSourceFactory(module);
  }

  public static FavouriteChartsLocalDataSource provideFavouriteChartsLocalDataSource(ChartModule instance) {
    // Null is rejected with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideFavouriteChartsLocalDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
