/*
 * Supplies a NavDataLocalDataSource from the no-argument NavDataModule.provideLocalDataSource.
 * This type is an input of both the use-case factory and the nav-data install manager factory in
 * this package.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.navdata.local.NavDataLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavDataModule_ProvideLocalDataSourceFactory implements Factory<NavDataLocalDataSource> {
  /**
   * One stateless instance, returned by each create() call.
   */
  private static final NavDataModule_ProvideLocalDataSourceFactory INSTANCE = new NavDataModule_ProvideLocalDataSourceFactory();

  @Override
  public NavDataLocalDataSource get() {
    return provideLocalDataSource();
  }

  public static NavDataModule_ProvideLocalDataSourceFactory create() {
    return INSTANCE;
  }

  public static NavDataLocalDataSource provideLocalDataSource() {
    // A null result from the module method throws here.
    return Preconditions.checkNotNull(NavDataModule.provideLocalDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
