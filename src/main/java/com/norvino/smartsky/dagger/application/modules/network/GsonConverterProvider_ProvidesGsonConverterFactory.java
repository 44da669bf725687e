/*
 * Supplies the GsonConverterFactory by resolving a RouteConverter and passing it to the static
 * GsonConverterProvider.providesGsonConverter, which builds a new Gson each time it runs. A null
 * result throws a NullPointerException.
 */
package com.norvino.smartsky.dagger.application.modules.network;

import com.norvino.smartsky.json.converters.RouteConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonConverterProvider_ProvidesGsonConverterFactory implements Factory<GsonConverterFactory> {
  private final Provider<RouteConverter> routeConverterProvider;

  public GsonConverterProvider_ProvidesGsonConverterFactory(
      Provider<RouteConverter> routeConverterProvider) {
    this.routeConverterProvider = routeConverterProvider;
  }

  @Override
  public GsonConverterFactory get() {
    // Each call runs the whole GsonBuilder setup again with a freshly resolved RouteConverter.
    // This factory keeps no result between calls.
    return providesGsonConverter(routeConverterProvider.get());
  }

  public static GsonConverterProvider_ProvidesGsonConverterFactory create(
      Provider<RouteConverter> routeConverterProvider) {
    return new GsonConverterProvider_ProvidesGsonConverterFactory(routeConverterProvider);
  }

  public static GsonConverterFactory providesGsonConverter(RouteConverter routeConverter) {
    return Preconditions.checkNotNull(
        GsonConverterProvider.providesGsonConverter(routeConverter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
