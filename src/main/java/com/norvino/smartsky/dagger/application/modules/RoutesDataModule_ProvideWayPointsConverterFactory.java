/*
 * Supplies a WayPointsConverter from RoutesDataModule, which takes no inputs, so the factory is
 * stateless and create() returns one shared instance.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.route.WayPointsConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoutesDataModule_ProvideWayPointsConverterFactory implements Factory<WayPointsConverter> {
  @Override
  public WayPointsConverter get() {
    return provideWayPointsConverter();
  }

  public static RoutesDataModule_ProvideWayPointsConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WayPointsConverter provideWayPointsConverter() {
    return Preconditions.checkNotNull(
        RoutesDataModule.provideWayPointsConverter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class defers building the shared factory until create() first reads INSTANCE, and
   * class initialization makes that creation happen once, even across threads.
   */
  private static final class InstanceHolder {
    private static final RoutesDataModule_ProvideWayPointsConverterFactory INSTANCE = new RoutesDataModule_ProvideWayPointsConverterFactory();
  }
}
