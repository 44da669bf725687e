/*
 * Fills TrackListFragment's presenter field. injectMembers asks the provider for a presenter on
 * each call and hands it to the static injectPresenter, which can also be called directly with a
 * presenter already in hand.
 */
package com.norvino.smartsky.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackListFragment_MembersInjector implements MembersInjector<TrackListFragment> {
  private final Provider<TrackListPresenter> presenterProvider;

  public TrackListFragment_MembersInjector(Provider<TrackListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TrackListFragment> create(
      Provider<TrackListPresenter> presenterProvider) {
    return new TrackListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TrackListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TrackListFragment instance, TrackListPresenter presenter) {
    instance.presenter = presenter;
  }
}
