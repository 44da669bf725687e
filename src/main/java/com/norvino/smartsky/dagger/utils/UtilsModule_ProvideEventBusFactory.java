/*
 * Yields the EventBus for Dagger by calling the static UtilsModule.provideEventBus, with a null
 * check, on every get().
 */
package com.norvino.smartsky.dagger.utils;

import com.norvino.smartsky.rx.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvideEventBusFactory implements Factory<EventBus> {
  /**
   * Having no dependencies, one shared factory instance serves every create() call.
   */
  private static final UtilsModule_ProvideEventBusFactory INSTANCE = new UtilsModule_ProvideEventBusFactory();

  @Override
  public EventBus get() {
    return provideEventBus();
  }

  public static UtilsModule_ProvideEventBusFactory create() {
    return INSTANCE;
  }

  public static EventBus provideEventBus() {
    return Preconditions.checkNotNull(UtilsModule.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
