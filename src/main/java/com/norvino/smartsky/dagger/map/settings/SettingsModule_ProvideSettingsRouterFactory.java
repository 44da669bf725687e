/*
 * Wraps SettingsModule.provideSettingsRouter behind the Factory interface. get() passes the held
 * module to the static provideSettingsRouter, which returns the module's router or throws
 * NullPointerException if it is null.
 */
package com.norvino.smartsky.dagger.map.settings;

import com.norvino.smartsky.ui.fragments.map.settings.SettingsRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsModule_ProvideSettingsRouterFactory implements Factory<SettingsRouter> {
  private final SettingsModule module;

  public SettingsModule_ProvideSettingsRouterFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public SettingsRouter get() {
    return provideSettingsRouter(module);
  }

  public static SettingsModule_ProvideSettingsRouterFactory create(SettingsModule module) {
    return new SettingsModule_ProvideSettingsRouterFactory(module);
  }

  /**
   * A null can arise only if the module was constructed with a null dialog, since the module just
   * returns its stored field.
   */
  public static SettingsRouter provideSettingsRouter(SettingsModule instance) {
    return Preconditions.checkNotNull(instance.provideSettingsRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
