/*
 * Builds a FileSystemMigrationManager from three dependencies. The three providers are stored at
 * construction and read only when get() runs. Each get() pulls a Context, a FileManager and a
 * FileUtils from them and passes them, in that order, to
 * UtilsModule.provideFileSystemMigrationManager. A null result from the module throws rather than
 * being handed out.
 */
package com.norvino.smartsky.dagger.utils;

import android.content.Context;

import com.norvino.smartsky.utils.FileSystemMigrationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvideFileSystemMigrationManagerFactory implements Factory<FileSystemMigrationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  public UtilsModule_ProvideFileSystemMigrationManagerFactory(Provider<Context> contextProvider, Provider<FileManager> fileManagerProvider, Provider<FileUtils> fileUtilsProvider) {
    this.contextProvider = contextProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  @Override
  public FileSystemMigrationManager get() {
    // Nothing is cached here, so each call reaches the module method again through all three
    // providers.
    return provideFileSystemMigrationManager(contextProvider.get(), fileManagerProvider.get(), fileUtilsProvider.get());
  }

  public static UtilsModule_ProvideFileSystemMigrationManagerFactory create(Provider<Context> contextProvider, Provider<FileManager> fileManagerProvider, Provider<FileUtils> fileUtilsProvider) {
    return new UtilsModule_ProvideFileSystemMigrationManagerFactory(contextProvider, fileManagerProvider, fileUtilsProvider);
  }

  public static FileSystemMigrationManager provideFileSystemMigrationManager(Context context, FileManager fileManager, FileUtils fileUtils) {
    return Preconditions.checkNotNull(UtilsModule.provideFileSystemMigrationManager(context, fileManager, fileUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
