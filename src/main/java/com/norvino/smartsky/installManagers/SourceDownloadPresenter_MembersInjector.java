/*
 * Dagger members injector that sets the installManager field of an already constructed
 * SourceDownloadPresenter. injectMembers takes one M from the provider per call and passes it to
 * the static injectInstallManager. That method writes the field directly, so the field must be
 * visible within this package.
 */
package com.norvino.smartsky.installManagers;

import com.arellomobile.mvp.MvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SourceDownloadPresenter_MembersInjector<View extends MvpView, M extends BaseInstallManager<?>> implements MembersInjector<SourceDownloadPresenter<View, M>> {
  private final Provider<M> installManagerProvider;

  public SourceDownloadPresenter_MembersInjector(Provider<M> installManagerProvider) {
    this.installManagerProvider = installManagerProvider;
  }

  public static <View extends MvpView, M extends BaseInstallManager<?>> MembersInjector<SourceDownloadPresenter<View, M>> create(Provider<M> installManagerProvider) {
    return new SourceDownloadPresenter_MembersInjector<View, M>(installManagerProvider);}

  @Override
  public void injectMembers(SourceDownloadPresenter<View, M> instance) {
    injectInstallManager(instance, installManagerProvider.get());
  }

  /**
   * Static, so a caller holding an M can set the field without a provider; the value is stored as
   * given, null included.
   */
  public static <View extends MvpView, M extends BaseInstallManager<?>> void injectInstallManager(SourceDownloadPresenter<View, M> instance, M installManager) {
    instance.installManager = installManager;
  }
}
