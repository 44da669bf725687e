/*
 * Gives a RouteSelectionDialogFragment its RouteSelectionRouter: injectMembers takes a router from
 * the stored provider each time it runs and writes it into the fragment's router field through
 * injectRouter.
 */
package com.norvino.smartsky.ui.fragments.route.selection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteSelectionDialogFragment_MembersInjector implements MembersInjector<RouteSelectionDialogFragment> {
  private final Provider<RouteSelectionRouter> routerProvider;

  public RouteSelectionDialogFragment_MembersInjector(
      Provider<RouteSelectionRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<RouteSelectionDialogFragment> create(
      Provider<RouteSelectionRouter> routerProvider) {
    return new RouteSelectionDialogFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(RouteSelectionDialogFragment instance) {
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Static, so the field can be set directly from an existing router instance without going
   * through a provider.
   */
  public static void injectRouter(RouteSelectionDialogFragment instance,
      RouteSelectionRouter router) {
    instance.router = router;
  }
}
