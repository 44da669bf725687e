/*
 * Sets a MeteoFragment's presenter field from a Provider, either through injectMembers or by
 * calling the static injectPresenter directly. The field is written directly, so it must stay
 * visible to this package.
 */
package com.norvino.smartsky.ui.fragments.map.info.meteo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeteoFragment_MembersInjector implements MembersInjector<MeteoFragment> {
  private final Provider<MeteoPresenter> presenterProvider;

  public MeteoFragment_MembersInjector(Provider<MeteoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MeteoFragment> create(
      Provider<MeteoPresenter> presenterProvider) {
    return new MeteoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MeteoFragment instance) {
    // get() runs on every injectMembers call, so a fragment injected twice receives whatever the
    // provider returns each time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MeteoFragment instance, MeteoPresenter presenter) {
    instance.presenter = presenter;
  }
}
