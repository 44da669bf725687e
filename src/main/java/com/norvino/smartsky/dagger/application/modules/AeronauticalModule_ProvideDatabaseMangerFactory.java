/*
 * Creates the AeronauticalDatabaseManager by passing a Context and a FileManager to the static
 * AeronauticalModule.provideDatabaseManger. get() resolves both providers and returns the module's
 * result after checkNotNull. The repository factories in this package take a provider of this
 * manager as their database dependency.
 */
package com.norvino.smartsky.dagger.application.modules;

import android.content.Context;
import com.norvino.smartsky.dagger.utils.FileManager;
import com.norvino.smartsky.database.sqlite.aeronautical.AeronauticalDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AeronauticalModule_ProvideDatabaseMangerFactory implements Factory<AeronauticalDatabaseManager> {
  private final Provider<Context> contextProvider;

  private final Provider<FileManager> fileManagerProvider;

  public AeronauticalModule_ProvideDatabaseMangerFactory(Provider<Context> contextProvider, Provider<FileManager> fileManagerProvider) {
    this.contextProvider = contextProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public AeronauticalDatabaseManager get() {
    // Every call resolves both providers and calls the module again, so any single shared manager
    // must come from scoping applied outside this factory.
    return provideDatabaseManger(contextProvider.get(), fileManagerProvider.get());
  }

  public static AeronauticalModule_ProvideDatabaseMangerFactory create(Provider<Context> contextProvider, Provider<FileManager> fileManagerProvider) {
    return new AeronauticalModule_ProvideDatabaseMangerFactory(contextProvider, fileManagerProvider);
  }

  public static AeronauticalDatabaseManager provideDatabaseManger(Context context, FileManager fileManager) {
    return Preconditions.checkNotNull(AeronauticalModule.provideDatabaseManger(context, fileManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
