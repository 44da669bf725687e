/*
 * Fills the presenter field of a ChartsListFragment. The provider kept at construction is asked
 * for a value on every injectMembers call, so whether fragments share one presenter depends only
 * on that provider. injectPresenter does the plain field assignment.
 */
package com.norvino.smartsky.ui.fragments.charts.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChartsListFragment_MembersInjector implements MembersInjector<ChartsListFragment> {
  private final Provider<ChartsListPresenter> presenterProvider;

  public ChartsListFragment_MembersInjector(Provider<ChartsListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChartsListFragment> create(
      Provider<ChartsListPresenter> presenterProvider) {
    return new ChartsListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChartsListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChartsListFragment instance, ChartsListPresenter presenter) {
    instance.presenter = presenter;
  }
}
