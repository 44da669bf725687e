/*
 * Gives a NavDataDownloadFragment its presenter and a FileUtils object from two stored providers,
 * in the same way the maps download fragment gets its own pair.
 */
package com.norvino.smartsky.ui.fragments.menu.downloads.navdata;

import com.norvino.smartsky.dagger.utils.FileUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavDataDownloadFragment_MembersInjector implements MembersInjector<NavDataDownloadFragment> {
  private final Provider<NavDataDownloadPresenter> presenterProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  /**
   * Keeps both providers without calling them, so nothing is created until injectMembers runs.
   */
  public NavDataDownloadFragment_MembersInjector(
      Provider<NavDataDownloadPresenter> presenterProvider,
      Provider<FileUtils> fileUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  public static MembersInjector<NavDataDownloadFragment> create(
      Provider<NavDataDownloadPresenter> presenterProvider, Provider<FileUtils> fileUtilsProvider) {
    return new NavDataDownloadFragment_MembersInjector(presenterProvider, fileUtilsProvider);
  }

  @Override
  public void injectMembers(NavDataDownloadFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectFileUtils(instance, fileUtilsProvider.get());
  }

  public static void injectPresenter(NavDataDownloadFragment instance,
      NavDataDownloadPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Plain assignment with no null check; calling it after injectMembers replaces the injected
   * FileUtils for this fragment.
   */
  public static void injectFileUtils(NavDataDownloadFragment instance, FileUtils fileUtils) {
    instance.fileUtils = fileUtils;
  }
}
