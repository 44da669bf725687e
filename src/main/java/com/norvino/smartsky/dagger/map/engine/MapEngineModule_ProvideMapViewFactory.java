/*
 * Supplies the map's ViewGroup by calling MapEngineModule.provideMapView, which takes no
 * arguments. get() calls the static provideMapView, which rejects a null result.
 */
package com.norvino.smartsky.dagger.map.engine;

import android.view.ViewGroup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapEngineModule_ProvideMapViewFactory implements Factory<ViewGroup> {
  private final MapEngineModule module;

  public MapEngineModule_ProvideMapViewFactory(MapEngineModule module) {
    this.module = module;
  }

  @Override
  public ViewGroup get() {
    return provideMapView(module);
  }

  public static MapEngineModule_ProvideMapViewFactory create(MapEngineModule module) {
    return new MapEngineModule_ProvideMapViewFactory(module);
  }

  public static ViewGroup provideMapView(MapEngineModule instance) {
    // Throws NullPointerException with this message if the module returns null. The module is
    // called on each get().
    return Preconditions.checkNotNull(instance.provideMapView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
