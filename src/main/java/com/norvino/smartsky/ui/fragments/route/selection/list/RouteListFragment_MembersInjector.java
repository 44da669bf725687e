/*
 * Gives a RouteListFragment its RouteListPresenter: injectMembers pulls a presenter from the
 * stored provider on each call and writes it through injectPresenter.
 */
package com.norvino.smartsky.ui.fragments.route.selection.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteListFragment_MembersInjector implements MembersInjector<RouteListFragment> {
  private final Provider<RouteListPresenter> presenterProvider;

  public RouteListFragment_MembersInjector(Provider<RouteListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RouteListFragment> create(
      Provider<RouteListPresenter> presenterProvider) {
    return new RouteListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RouteListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static field write that can be used without a provider.
   */
  public static void injectPresenter(RouteListFragment instance, RouteListPresenter presenter) {
    instance.presenter = presenter;
  }
}
