/*
 * Supplies a NotamSettingsProvider by fetching a NavDataLocalDataSource from its provider, passing
 * it to MapModule.provideNotamSettings, and throwing a NullPointerException if the module returns
 * null. The MapPresenterImpl factory in this package takes the resulting type as an input.
 */
package com.norvino.smartsky.dagger.map;

import com.norvino.smartsky.data.navdata.local.NavDataLocalDataSource;
import com.norvino.smartsky.models.NotamSettingsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapModule_ProvideNotamSettingsFactory implements Factory<NotamSettingsProvider> {
  private final MapModule module;

  private final Provider<NavDataLocalDataSource> navDataLocalDataSourceProvider;

  public MapModule_ProvideNotamSettingsFactory(MapModule module,
      Provider<NavDataLocalDataSource> navDataLocalDataSourceProvider) {
    this.module = module;
    this.navDataLocalDataSourceProvider = navDataLocalDataSourceProvider;
  }

  @Override
  public NotamSettingsProvider get() {
    // The data source is requested on every call before the module runs, and no result is kept
    // here, so each get() reaches the module.
    return provideNotamSettings(module, navDataLocalDataSourceProvider.get());
  }

  public static MapModule_ProvideNotamSettingsFactory create(MapModule module,
      Provider<NavDataLocalDataSource> navDataLocalDataSourceProvider) {
    return new MapModule_ProvideNotamSettingsFactory(module, navDataLocalDataSourceProvider);
  }

  public static NotamSettingsProvider provideNotamSettings(MapModule instance,
      NavDataLocalDataSource navDataLocalDataSource) {
    return Preconditions.checkNotNull(instance.provideNotamSettings(navDataLocalDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
