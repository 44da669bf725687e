/*
 * Gives a RouteInfoFragment its RouteInfoPresenter by pulling one from the stored provider on each
 * injectMembers call and writing it through injectPresenter.
 */
package com.norvino.smartsky.ui.fragments.route.selection.info;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteInfoFragment_MembersInjector implements MembersInjector<RouteInfoFragment> {
  private final Provider<RouteInfoPresenter> presenterProvider;

  public RouteInfoFragment_MembersInjector(Provider<RouteInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RouteInfoFragment> create(
      Provider<RouteInfoPresenter> presenterProvider) {
    return new RouteInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RouteInfoFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct field write; callable without a provider when a presenter is already available.
   */
  public static void injectPresenter(RouteInfoFragment instance, RouteInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
