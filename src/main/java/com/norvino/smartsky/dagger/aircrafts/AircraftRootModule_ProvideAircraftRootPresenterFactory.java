/*
 * Supplies AircraftRootPresenter by resolving an AircraftsRouter and passing it to
 * AircraftRootModule. get() and the static proxy both reject a null presenter.
 */
package com.norvino.smartsky.dagger.aircrafts;

import com.norvino.smartsky.ui.fragments.aircrafts.AircraftRootPresenter;
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftsRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AircraftRootModule_ProvideAircraftRootPresenterFactory implements Factory<AircraftRootPresenter> {
  private final AircraftRootModule module;

  /**
   * Resolved on each get(), so whether the root presenter shares a router with other presenters
   * depends on this provider.
   */
  private final Provider<AircraftsRouter> routerProvider;

  public AircraftRootModule_ProvideAircraftRootPresenterFactory(AircraftRootModule module,
      Provider<AircraftsRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public AircraftRootPresenter get() {
    // One module call per get(); a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideAircraftRootPresenter(routerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AircraftRootModule_ProvideAircraftRootPresenterFactory create(AircraftRootModule module,
      Provider<AircraftsRouter> routerProvider) {
    return new AircraftRootModule_ProvideAircraftRootPresenterFactory(module, routerProvider);
  }

  /** Proxies {@link AircraftRootModule#provideAircraftRootPresenter(AircraftsRouter)}. */
  public static AircraftRootPresenter provideAircraftRootPresenter(
      AircraftRootModule instance, AircraftsRouter router) {
    // Same as get() but with the router already resolved by the caller.
    return Preconditions.checkNotNull(
        instance.provideAircraftRootPresenter(router),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
