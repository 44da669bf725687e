/*
 * Injects a NavlogPresenter into a NavlogFragment: injectMembers asks the stored provider for a
 * presenter and hands it to injectPresenter, which assigns the fragment's presenter field.
 */
package com.norvino.smartsky.ui.fragments.route.navlog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavlogFragment_MembersInjector implements MembersInjector<NavlogFragment> {
  private final Provider<NavlogPresenter> presenterProvider;

  public NavlogFragment_MembersInjector(Provider<NavlogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NavlogFragment> create(
      Provider<NavlogPresenter> presenterProvider) {
    return new NavlogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NavlogFragment instance) {
    // One provider call per injection; a null fragment makes the field assignment throw a
    // NullPointerException.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NavlogFragment instance, NavlogPresenter presenter) {
    instance.presenter = presenter;
  }
}
