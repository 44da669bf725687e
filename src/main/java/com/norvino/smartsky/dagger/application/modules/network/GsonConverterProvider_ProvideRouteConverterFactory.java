/*
 * Supplies the singleton-scoped RouteConverter by calling the instance method
 * provideRouteConverter on a GsonConverterProvider module object, passing a WayPointsConverter
 * taken from a provider. Unlike the factories for static module methods, create needs the module
 * instance, and the static provideRouteConverter takes that instance as its first argument.
 */
package com.norvino.smartsky.dagger.application.modules.network;

import com.norvino.smartsky.data.route.WayPointsConverter;
import com.norvino.smartsky.json.converters.RouteConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GsonConverterProvider_ProvideRouteConverterFactory implements Factory<RouteConverter> {
  /**
   * The module object is required because provideRouteConverter is not static. A null module here
   * fails only when get is called.
   */
  private final GsonConverterProvider module;

  private final Provider<WayPointsConverter> wayPointsConverterProvider;

  public GsonConverterProvider_ProvideRouteConverterFactory(
      GsonConverterProvider module, Provider<WayPointsConverter> wayPointsConverterProvider) {
    this.module = module;
    this.wayPointsConverterProvider = wayPointsConverterProvider;
  }

  @Override
  public RouteConverter get() {
    return provideRouteConverter(module, wayPointsConverterProvider.get());
  }

  public static GsonConverterProvider_ProvideRouteConverterFactory create(
      GsonConverterProvider module, Provider<WayPointsConverter> wayPointsConverterProvider) {
    return new GsonConverterProvider_ProvideRouteConverterFactory(module, wayPointsConverterProvider);
  }

  public static RouteConverter provideRouteConverter(
      GsonConverterProvider instance, WayPointsConverter wayPointsConverter) {
    return Preconditions.checkNotNull(
        instance.provideRouteConverter(wayPointsConverter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
