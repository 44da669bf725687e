/*
 * Fills the fileUtils field of a NavDataDownloadAdapter from a Dagger Provider. injectMembers asks
 * the provider for a value on each call and passes it to the static injectFileUtils, which does
 * the assignment.
 */
package com.norvino.smartsky.ui.adapters;

import com.norvino.smartsky.dagger.utils.FileUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects {@link FileUtils} into a {@link NavDataDownloadAdapter}.
 */
public final class NavDataDownloadAdapter_MembersInjector implements MembersInjector<NavDataDownloadAdapter> {
  private final Provider<FileUtils> fileUtilsProvider;

  public NavDataDownloadAdapter_MembersInjector(Provider<FileUtils> fileUtilsProvider) {
    this.fileUtilsProvider = fileUtilsProvider;
  }

  public static MembersInjector<NavDataDownloadAdapter> create(Provider<FileUtils> fileUtilsProvider) {
    return new NavDataDownloadAdapter_MembersInjector(fileUtilsProvider);
  }

  @Override
  public void injectMembers(NavDataDownloadAdapter instance) {
    injectFileUtils(instance, fileUtilsProvider.get());
  }

  public static void injectFileUtils(NavDataDownloadAdapter instance, FileUtils fileUtils) {
    // Assigns the field directly, so fileUtils must be non-private and reachable from this
    // package.
    instance.fileUtils = fileUtils;
  }
}
