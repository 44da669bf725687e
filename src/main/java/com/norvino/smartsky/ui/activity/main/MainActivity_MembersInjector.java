/*
 * Supplies an existing MainActivity with its presenter, main router and route manager from Dagger
 * providers. The injector is built with create or the constructor. injectMembers then takes one
 * value from each provider in that fixed order and writes it into the activity's field through the
 * matching static inject method.
 */
package com.norvino.smartsky.ui.activity.main;

import com.norvino.smartsky.navigation.route.RouteManager;
import com.norvino.smartsky.ui.activity.main.routing.MainRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  private final Provider<MainRouter> mainRouterProvider;

  private final Provider<RouteManager> routeManagerProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> presenterProvider,
      Provider<MainRouter> mainRouterProvider, Provider<RouteManager> routeManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.routeManagerProvider = routeManagerProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainPresenter> presenterProvider,
      Provider<MainRouter> mainRouterProvider, Provider<RouteManager> routeManagerProvider) {
    return new MainActivity_MembersInjector(presenterProvider, mainRouterProvider, routeManagerProvider);
  }

  /**
   * If a provider throws, the fields later in the order (router, then route manager) stay
   * unassigned by this call, while the presenter may already be set.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectMainRouter(instance, mainRouterProvider.get());
    injectRouteManager(instance, routeManagerProvider.get());
  }

  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMainRouter(MainActivity instance, MainRouter mainRouter) {
    instance.mainRouter = mainRouter;
  }

  public static void injectRouteManager(MainActivity instance, RouteManager routeManager) {
    instance.routeManager = routeManager;
  }
}
