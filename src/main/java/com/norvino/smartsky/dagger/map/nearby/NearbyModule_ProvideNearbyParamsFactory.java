/*
 * Supplies NearbyParams straight from NearbyModule with no inputs, so the value depends only on
 * the module instance held here.
 */
package com.norvino.smartsky.dagger.map.nearby;

import com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NearbyModule_ProvideNearbyParamsFactory implements Factory<NearbyParams> {
  private final NearbyModule module;

  public NearbyModule_ProvideNearbyParamsFactory(NearbyModule module) {
    this.module = module;
  }

  @Override
  public NearbyParams get() {
    // Each call asks the module again; nothing is cached in this class.
    return provideNearbyParams(module);
  }

  public static NearbyModule_ProvideNearbyParamsFactory create(NearbyModule module) {
    return new NearbyModule_ProvideNearbyParamsFactory(module);
  }

  public static NearbyParams provideNearbyParams(NearbyModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideNearbyParams(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
