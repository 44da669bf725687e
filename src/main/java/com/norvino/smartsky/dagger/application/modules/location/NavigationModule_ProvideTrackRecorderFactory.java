/*
 * Yields a TrackRecorder built from a LocationManager by NavigationModule.provideTrackRecorder.
 * get() takes the LocationManager from the stored provider on every call. The static
 * provideTrackRecorder accepts one directly and checks the module's result for null.
 */
package com.norvino.smartsky.dagger.application.modules.location;

import com.norvino.smartsky.navigation.LocationManager;
import com.norvino.smartsky.navigation.TrackRecorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class NavigationModule_ProvideTrackRecorderFactory implements Factory<TrackRecorder> {
  /**
   * This is not resolved in the constructor, so building this factory requests no LocationManager.
   */
  private final Provider<LocationManager> locationManagerProvider;

  public NavigationModule_ProvideTrackRecorderFactory(
      Provider<LocationManager> locationManagerProvider) {
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public TrackRecorder get() {
    return provideTrackRecorder(locationManagerProvider.get());
  }

  public static NavigationModule_ProvideTrackRecorderFactory create(
      Provider<LocationManager> locationManagerProvider) {
    return new NavigationModule_ProvideTrackRecorderFactory(locationManagerProvider);
  }

  public static TrackRecorder provideTrackRecorder(LocationManager locationManager) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(NavigationModule.provideTrackRecorder(locationManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
