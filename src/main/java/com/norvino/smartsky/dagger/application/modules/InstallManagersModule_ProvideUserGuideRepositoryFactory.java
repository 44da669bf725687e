/*
 * Builds a UserGuideRepository by resolving a FileUtils from its provider and passing it to
 * InstallManagersModule.provideUserGuideRepository. Its output type is one of the inputs of the
 * guide install manager factory.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.dagger.utils.FileUtils;
import com.norvino.smartsky.repository.UserGuideRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstallManagersModule_ProvideUserGuideRepositoryFactory implements Factory<UserGuideRepository> {
  /**
   * Resolved only inside get(), so a FileUtils need not exist when this factory is built.
   */
  private final Provider<FileUtils> fileUtilsProvider;

  public InstallManagersModule_ProvideUserGuideRepositoryFactory(
      Provider<FileUtils> fileUtilsProvider) {
    this.fileUtilsProvider = fileUtilsProvider;
  }

  @Override
  public UserGuideRepository get() {
    return provideUserGuideRepository(fileUtilsProvider.get());
  }

  public static InstallManagersModule_ProvideUserGuideRepositoryFactory create(
      Provider<FileUtils> fileUtilsProvider) {
    return new InstallManagersModule_ProvideUserGuideRepositoryFactory(fileUtilsProvider);
  }

  public static UserGuideRepository provideUserGuideRepository(FileUtils fileUtils) {
    // Rejects a null repository with this message before it reaches any consumer.
    return Preconditions.checkNotNull(InstallManagersModule.provideUserGuideRepository(fileUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
