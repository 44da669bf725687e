/*
 * Fills the three injected fields of AiracUpdatesApplyingManager from providers. injectMembers
 * takes one value from each provider per call and assigns context, fileUtils and fileManager in
 * that order. The static inject methods each set a single field directly, which works because the
 * fields are package-private and this class shares their package.
 */
package com.norvino.smartsky.services;

import android.content.Context;

import com.norvino.smartsky.dagger.utils.FileManager;
import com.norvino.smartsky.dagger.utils.FileUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AiracUpdatesApplyingManager_MembersInjector implements MembersInjector<AiracUpdatesApplyingManager> {
  private final Provider<Context> contextProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<FileManager> fileManagerProvider;

  /**
   * Only stores the providers; no value is requested until injectMembers runs.
   */
  public AiracUpdatesApplyingManager_MembersInjector(Provider<Context> contextProvider, Provider<FileUtils> fileUtilsProvider, Provider<FileManager> fileManagerProvider) {
    this.contextProvider = contextProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  public static MembersInjector<AiracUpdatesApplyingManager> create(Provider<Context> contextProvider, Provider<FileUtils> fileUtilsProvider, Provider<FileManager> fileManagerProvider) {
    return new AiracUpdatesApplyingManager_MembersInjector(contextProvider, fileUtilsProvider, fileManagerProvider);
  }

  @Override
  public void injectMembers(AiracUpdatesApplyingManager instance) {
    // get() is called again on every injection, so whether repeated calls share instances depends
    // on each provider's scope.
    injectContext(instance, contextProvider.get());
    injectFileUtils(instance, fileUtilsProvider.get());
    injectFileManager(instance, fileManagerProvider.get());
  }

  public static void injectContext(AiracUpdatesApplyingManager instance, Context context) {
    instance.context = context;
  }

  public static void injectFileUtils(AiracUpdatesApplyingManager instance, FileUtils fileUtils) {
    instance.fileUtils = fileUtils;
  }

  public static void injectFileManager(AiracUpdatesApplyingManager instance, FileManager fileManager) {
    instance.fileManager = fileManager;
  }
}
