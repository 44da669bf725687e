/*
 * Supplies AirportLocalDataSource instances from the static, argument-free
 * AirportsDataSourceModule.provideAirportLocalDataSource, rejecting null.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.airport.local.AirportLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AirportsDataSourceModule_ProvideAirportLocalDataSourceFactory implements Factory<AirportLocalDataSource> {
  /**
   * With no dependencies to hold, one shared factory serves every caller of create().
   */
  private static final AirportsDataSourceModule_ProvideAirportLocalDataSourceFactory INSTANCE = new AirportsDataSourceModule_ProvideAirportLocalDataSourceFactory();

  @Override
  public AirportLocalDataSource get() {
    return provideAirportLocalDataSource();
  }

  public static AirportsDataSourceModule_ProvideAirportLocalDataSourceFactory create() {
    return INSTANCE;
  }

  public static AirportLocalDataSource provideAirportLocalDataSource() {
    // Invokes the module method on each call and throws NullPointerException with this message if
    // it returns null.
    return Preconditions.checkNotNull(AirportsDataSourceModule.provideAirportLocalDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
