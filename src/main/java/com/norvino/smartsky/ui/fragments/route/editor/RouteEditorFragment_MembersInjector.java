/*
 * Gives a RouteEditorFragment its RouteEditorPresenter by taking one from the provider passed at
 * construction and assigning it to the fragment's presenter field through the static
 * injectPresenter.
 */
package com.norvino.smartsky.ui.fragments.route.editor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteEditorFragment_MembersInjector
    implements MembersInjector<RouteEditorFragment> {
  private final Provider<RouteEditorPresenter> presenterProvider;

  public RouteEditorFragment_MembersInjector(Provider<RouteEditorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RouteEditorFragment> create(
      Provider<RouteEditorPresenter> presenterProvider) {
    return new RouteEditorFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RouteEditorFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Works without an injector instance, for example to place an already built presenter into a
   * fragment.
   */
  public static void injectPresenter(RouteEditorFragment instance,
      RouteEditorPresenter presenter) {
    instance.presenter = presenter;
  }
}
