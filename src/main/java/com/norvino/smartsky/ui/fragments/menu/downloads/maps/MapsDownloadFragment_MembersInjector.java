/*
 * Supplies a MapsDownloadFragment with its presenter and a FileUtils object, each taken from its
 * own Provider; create and the constructor only store the providers, and injectMembers fetches
 * both values on each call.
 */
package com.norvino.smartsky.ui.fragments.menu.downloads.maps;

import com.norvino.smartsky.dagger.utils.FileUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapsDownloadFragment_MembersInjector implements MembersInjector<MapsDownloadFragment> {
  private final Provider<MapsDownloadPresenter> presenterProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  public MapsDownloadFragment_MembersInjector(Provider<MapsDownloadPresenter> presenterProvider,
      Provider<FileUtils> fileUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  public static MembersInjector<MapsDownloadFragment> create(
      Provider<MapsDownloadPresenter> presenterProvider, Provider<FileUtils> fileUtilsProvider) {
    return new MapsDownloadFragment_MembersInjector(presenterProvider, fileUtilsProvider);
  }

  @Override
  public void injectMembers(MapsDownloadFragment instance) {
    // The presenter is set before fileUtils; neither setter reads the other field, so this order
    // only decides which field is already set if the second get throws.
    injectPresenter(instance, presenterProvider.get());
    injectFileUtils(instance, fileUtilsProvider.get());
  }

  public static void injectPresenter(MapsDownloadFragment instance,
      MapsDownloadPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFileUtils(MapsDownloadFragment instance, FileUtils fileUtils) {
    instance.fileUtils = fileUtils;
  }
}
