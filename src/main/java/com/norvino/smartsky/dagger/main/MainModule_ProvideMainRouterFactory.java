/*
 * Supplies a MainRouter by calling provideMainRouter on the held MainModule, with no other inputs,
 * and rejects a null result with a NullPointerException. No router is kept here, so each get()
 * calls the module method again.
 */
package com.norvino.smartsky.dagger.main;

import com.norvino.smartsky.ui.activity.main.routing.MainRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideMainRouterFactory implements Factory<MainRouter> {
  private final MainModule module;

  public MainModule_ProvideMainRouterFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MainRouter get() {
    return provideMainRouter(module);
  }

  public static MainModule_ProvideMainRouterFactory create(MainModule module) {
    return new MainModule_ProvideMainRouterFactory(module);
  }

  public static MainRouter provideMainRouter(MainModule instance) {
    return Preconditions.checkNotNull(instance.provideMainRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
