/*
 * Supplies a MapRouter by taking a Context from its provider and passing it to
 * MapModule.provideMapRouter, throwing a NullPointerException if the module returns null.
 */
package com.norvino.smartsky.dagger.map;

import android.content.Context;

import com.norvino.smartsky.ui.fragments.map.MapRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapModule_ProvideMapRouterFactory implements Factory<MapRouter> {
  private final MapModule module;

  private final Provider<Context> contextProvider;

  public MapModule_ProvideMapRouterFactory(MapModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MapRouter get() {
    // The Context is fetched from the provider on every call and nothing is cached here, so every
    // get() reaches the module method.
    return provideMapRouter(module, contextProvider.get());
  }

  public static MapModule_ProvideMapRouterFactory create(MapModule module, Provider<Context> contextProvider) {
    return new MapModule_ProvideMapRouterFactory(module, contextProvider);
  }

  public static MapRouter provideMapRouter(MapModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideMapRouter(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
