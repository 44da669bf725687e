/*
 * Builds a RoutePresenter by calling RouteModule's instance method with a Context, MapRouter,
 * MapPresenter and RouteManager taken from providers. Construction only records the module and the
 * four providers. Each get resolves all four again and returns the module's result, and nothing is
 * cached here.
 */
package com.norvino.smartsky.dagger.map.route;

import android.content.Context;
import com.norvino.smartsky.navigation.route.RouteManager;
import com.norvino.smartsky.ui.fragments.map.MapPresenter;
import com.norvino.smartsky.ui.fragments.map.MapRouter;
import com.norvino.smartsky.ui.fragments.route.RoutePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteModule_ProvideRoutePresenterFactory implements Factory<RoutePresenter> {
  private final RouteModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MapRouter> mapRouterProvider;

  private final Provider<MapPresenter> mapPresenterProvider;

  private final Provider<RouteManager> routeManagerProvider;

  public RouteModule_ProvideRoutePresenterFactory(RouteModule module, Provider<Context> contextProvider, Provider<MapRouter> mapRouterProvider, Provider<MapPresenter> mapPresenterProvider, Provider<RouteManager> routeManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mapRouterProvider = mapRouterProvider;
    this.mapPresenterProvider = mapPresenterProvider;
    this.routeManagerProvider = routeManagerProvider;
  }

  @Override
  public RoutePresenter get() {
    // The order is context, router, map presenter, route manager, and every call repeats it.
    // Whether two calls receive the same dependencies depends on how each provider is scoped.
    return provideRoutePresenter(module, contextProvider.get(), mapRouterProvider.get(), mapPresenterProvider.get(), routeManagerProvider.get());
  }

  public static RouteModule_ProvideRoutePresenterFactory create(RouteModule module, Provider<Context> contextProvider, Provider<MapRouter> mapRouterProvider, Provider<MapPresenter> mapPresenterProvider, Provider<RouteManager> routeManagerProvider) {
    return new RouteModule_ProvideRoutePresenterFactory(module, contextProvider, mapRouterProvider, mapPresenterProvider, routeManagerProvider);
  }

  public static RoutePresenter provideRoutePresenter(RouteModule instance, Context context, MapRouter mapRouter, MapPresenter mapPresenter, RouteManager routeManager) {
    // A null module result is rejected with a NullPointerException carrying this message, so get
    // never hands back null.
    return Preconditions.checkNotNull(instance.provideRoutePresenter(context, mapRouter, mapPresenter, routeManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
