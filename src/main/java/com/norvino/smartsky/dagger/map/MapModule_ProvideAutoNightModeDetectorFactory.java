/*
 * Supplies an AutoNightModeDetector by fetching a LocationManager from its provider, passing it to
 * MapModule.provideAutoNightModeDetector, and rejecting a null result. get() resolves the
 * dependency, and the static helper makes the module call and runs the null check.
 */
package com.norvino.smartsky.dagger.map;

import com.norvino.smartsky.navigation.LocationManager;
import com.norvino.smartsky.utils.AutoNightModeDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapModule_ProvideAutoNightModeDetectorFactory implements Factory<AutoNightModeDetector> {
  private final MapModule module;

  private final Provider<LocationManager> locationManagerProvider;

  public MapModule_ProvideAutoNightModeDetectorFactory(MapModule module, Provider<LocationManager> locationManagerProvider) {
    this.module = module;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public AutoNightModeDetector get() {
    // A LocationManager is requested from the provider on each call, and this class keeps no
    // result, so any reuse has to come from the provider or the module.
    return provideAutoNightModeDetector(module, locationManagerProvider.get());
  }

  public static MapModule_ProvideAutoNightModeDetectorFactory create(MapModule module, Provider<LocationManager> locationManagerProvider) {
    return new MapModule_ProvideAutoNightModeDetectorFactory(module, locationManagerProvider);
  }

  public static AutoNightModeDetector provideAutoNightModeDetector(MapModule instance, LocationManager locationManager) {
    return Preconditions.checkNotNull(instance.provideAutoNightModeDetector(locationManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
