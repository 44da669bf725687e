/*
 * Supplies AircraftsRouter by passing a Context from its provider to AircraftRootModule. get()
 * resolves lazily, and the static proxy takes a Context directly. Both throw NullPointerException
 * if the module returns null.
 */
package com.norvino.smartsky.dagger.aircrafts;

import android.content.Context;

import com.norvino.smartsky.ui.fragments.aircrafts.AircraftsRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AircraftRootModule_ProvideAircraftsRouterFactory implements Factory<AircraftsRouter> {
  private final AircraftRootModule module;

  /**
   * The Context is fetched only inside get(), not at construction.
   */
  private final Provider<Context> contextProvider;

  public AircraftRootModule_ProvideAircraftsRouterFactory(AircraftRootModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AircraftsRouter get() {
    // Calls the module once per get() and caches nothing, so any single shared router depends on
    // scoping outside this class.
    return Preconditions.checkNotNull(
        module.provideAircraftsRouter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AircraftRootModule_ProvideAircraftsRouterFactory create(AircraftRootModule module,
      Provider<Context> contextProvider) {
    return new AircraftRootModule_ProvideAircraftsRouterFactory(module, contextProvider);
  }

  /** Proxies {@link AircraftRootModule#provideAircraftsRouter(Context)}. */
  public static AircraftsRouter provideAircraftsRouter(
      AircraftRootModule instance, Context context) {
    // Null check identical to get().
    return Preconditions.checkNotNull(
        instance.provideAircraftsRouter(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
