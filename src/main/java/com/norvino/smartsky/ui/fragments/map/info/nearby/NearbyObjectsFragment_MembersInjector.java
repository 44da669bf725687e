/*
 * Gives a NearbyObjectsFragment its presenter. The constructor or create stores a Provider, and
 * injectMembers pulls one NearbyObjectsPresenter from it and hands it to injectPresenter, which
 * writes the field directly.
 */
package com.norvino.smartsky.ui.fragments.map.info.nearby;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearbyObjectsFragment_MembersInjector implements MembersInjector<NearbyObjectsFragment> {
  private final Provider<NearbyObjectsPresenter> presenterProvider;

  public NearbyObjectsFragment_MembersInjector(
      Provider<NearbyObjectsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NearbyObjectsFragment> create(
      Provider<NearbyObjectsPresenter> presenterProvider) {
    return new NearbyObjectsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NearbyObjectsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NearbyObjectsFragment instance,
      NearbyObjectsPresenter presenter) {
    // Plain field write with no null check, so the fragment's presenter field must not be private
    // for this package-level access to compile.
    instance.presenter = presenter;
  }
}
