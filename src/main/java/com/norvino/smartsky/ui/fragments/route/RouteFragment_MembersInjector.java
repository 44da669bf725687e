/*
 * Supplies a RouteFragment with its RoutePresenter: injectMembers takes one presenter from the
 * stored provider and passes it to injectPresenter, which writes it straight into the fragment's
 * presenter field.
 */
package com.norvino.smartsky.ui.fragments.route;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteFragment_MembersInjector implements MembersInjector<RouteFragment> {
  private final Provider<RoutePresenter> presenterProvider;

  public RouteFragment_MembersInjector(Provider<RoutePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RouteFragment> create(
      Provider<RoutePresenter> presenterProvider) {
    return new RouteFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RouteFragment instance) {
    // Each call asks the provider again, so injecting the same fragment twice makes two provider
    // calls.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RouteFragment instance, RoutePresenter presenter) {
    instance.presenter = presenter;
  }
}
