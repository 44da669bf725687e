/*
 * Gives a UserWaypointsListFragment its presenter. injectMembers takes one value from the stored
 * Provider and assigns it to the fragment's presenter field.
 */
package com.norvino.smartsky.ui.fragments.menu.poi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserWaypointsListFragment_MembersInjector implements MembersInjector<UserWaypointsListFragment> {
  private final Provider<UserWaypointsListPresenter> presenterProvider;

  public UserWaypointsListFragment_MembersInjector(
      Provider<UserWaypointsListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserWaypointsListFragment> create(
      Provider<UserWaypointsListPresenter> presenterProvider) {
    return new UserWaypointsListFragment_MembersInjector(presenterProvider); 
  }

  @Override
  public void injectMembers(UserWaypointsListFragment instance) {
    // Each call asks the Provider again, so injecting twice may replace the presenter with a
    // different object, depending on how the Provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserWaypointsListFragment instance,
      UserWaypointsListPresenter presenter) {
    instance.presenter = presenter;
  }
}
