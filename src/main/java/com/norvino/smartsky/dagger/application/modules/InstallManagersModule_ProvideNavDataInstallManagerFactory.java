/*
 * Builds a NavDataInstallManager from five dependencies: a FileManager, a
 * NetworkConnectionManager, an UnpackManager, and the remote and local nav-data sources. The
 * factory keeps a Provider for each and resolves all five only inside get(). It then passes them
 * to InstallManagersModule.provideNavDataInstallManager and rejects a null result. The
 * UnpackManager and NavDataLocalDataSource types are also produced by the no-argument factories
 * InstallManagersModule_ProvideUnpackManagerFactory and
 * NavDataModule_ProvideLocalDataSourceFactory in this package.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.dagger.utils.FileManager;
import com.norvino.smartsky.data.navdata.local.NavDataLocalDataSource;
import com.norvino.smartsky.data.navdata.remote.NavDataRemoteDataSource;
import com.norvino.smartsky.installManagers.NavDataInstallManager;
import com.norvino.smartsky.installManagers.managers.UnpackManager;
import com.norvino.smartsky.network.NetworkConnectionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstallManagersModule_ProvideNavDataInstallManagerFactory implements Factory<NavDataInstallManager> {
  /**
   * Each provider is stored without a null check, so a missing one fails only when get()
   * dereferences it.
   */
  private final Provider<FileManager> fileManagerProvider;

  private final Provider<NetworkConnectionManager> networkUtilsProvider;

  private final Provider<UnpackManager> unpackManagerProvider;

  private final Provider<NavDataRemoteDataSource> navDataRemoteDataSourceProvider;

  private final Provider<NavDataLocalDataSource> navDataLocalDataSourceProvider;

  public InstallManagersModule_ProvideNavDataInstallManagerFactory(
      Provider<FileManager> fileManagerProvider,
      Provider<NetworkConnectionManager> networkUtilsProvider,
      Provider<UnpackManager> unpackManagerProvider,
      Provider<NavDataRemoteDataSource> navDataRemoteDataSourceProvider,
      Provider<NavDataLocalDataSource> navDataLocalDataSourceProvider) {
    this.fileManagerProvider = fileManagerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.unpackManagerProvider = unpackManagerProvider;
    this.navDataRemoteDataSourceProvider = navDataRemoteDataSourceProvider;
    this.navDataLocalDataSourceProvider = navDataLocalDataSourceProvider;
  }

  @Override
  public NavDataInstallManager get() {
    // Arguments are resolved left to right in field order and must line up with the module
    // method's parameters. Swapping the two data sources would not compile, because their types
    // differ.
    return provideNavDataInstallManager(fileManagerProvider.get(), networkUtilsProvider.get(), unpackManagerProvider.get(), navDataRemoteDataSourceProvider.get(), navDataLocalDataSourceProvider.get());
  }

  public static InstallManagersModule_ProvideNavDataInstallManagerFactory create(
      Provider<FileManager> fileManagerProvider,
      Provider<NetworkConnectionManager> networkUtilsProvider,
      Provider<UnpackManager> unpackManagerProvider,
      Provider<NavDataRemoteDataSource> navDataRemoteDataSourceProvider,
      Provider<NavDataLocalDataSource> navDataLocalDataSourceProvider) {
    // Same as calling the constructor with the same five providers in the same order.
    return new InstallManagersModule_ProvideNavDataInstallManagerFactory(fileManagerProvider, networkUtilsProvider, unpackManagerProvider, navDataRemoteDataSourceProvider, navDataLocalDataSourceProvider);
  }

  public static NavDataInstallManager provideNavDataInstallManager(FileManager fileManager,
      NetworkConnectionManager networkUtils, UnpackManager unpackManager,
      NavDataRemoteDataSource navDataRemoteDataSource,
      NavDataLocalDataSource navDataLocalDataSource) {
    // Static entry point for callers that already hold all five objects.
    return Preconditions.checkNotNull(InstallManagersModule.provideNavDataInstallManager(fileManager, networkUtils, unpackManager, navDataRemoteDataSource, navDataLocalDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
