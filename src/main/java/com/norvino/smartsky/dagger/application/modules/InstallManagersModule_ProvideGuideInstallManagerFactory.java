/*
 * Builds a GuideInstallManager from four dependencies. get() pulls a NetworkConnectionManager, a
 * UserGuideApi, a FileUtils and a UserGuideRepository from their providers and passes them, in
 * that order, to InstallManagersModule.provideGuideInstallManager, and a null result is rejected.
 * The UserGuideRepository is the type that InstallManagersModule_ProvideUserGuideRepositoryFactory
 * in this package produces.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.dagger.utils.FileUtils;
import com.norvino.smartsky.installManagers.GuideInstallManager;
import com.norvino.smartsky.network.NetworkConnectionManager;
import com.norvino.smartsky.network.baiservices.UserGuideApi;
import com.norvino.smartsky.repository.UserGuideRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstallManagersModule_ProvideGuideInstallManagerFactory implements Factory<GuideInstallManager> {
  /**
   * The four providers are held unresolved. Nothing is fetched until get() runs, and a null
   * provider only shows up as a failure at that point.
   */
  private final Provider<NetworkConnectionManager> networkUtilsProvider;

  private final Provider<UserGuideApi> userGuideApiProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<UserGuideRepository> userGuideRepositoryProvider;

  public InstallManagersModule_ProvideGuideInstallManagerFactory(
      Provider<NetworkConnectionManager> networkUtilsProvider,
      Provider<UserGuideApi> userGuideApiProvider,
      Provider<FileUtils> fileUtilsProvider,
      Provider<UserGuideRepository> userGuideRepositoryProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.userGuideApiProvider = userGuideApiProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.userGuideRepositoryProvider = userGuideRepositoryProvider;
  }

  @Override
  public GuideInstallManager get() {
    // Java evaluates arguments left to right, so the providers are consulted in field order. The
    // argument order must match the module method's parameter list.
    return provideGuideInstallManager(networkUtilsProvider.get(), userGuideApiProvider.get(), fileUtilsProvider.get(), userGuideRepositoryProvider.get());
  }

  public static InstallManagersModule_ProvideGuideInstallManagerFactory create(
      Provider<NetworkConnectionManager> networkUtilsProvider,
      Provider<UserGuideApi> userGuideApiProvider,
      Provider<FileUtils> fileUtilsProvider,
      Provider<UserGuideRepository> userGuideRepositoryProvider) {
    // Equivalent to calling the constructor. The parameter order is the same in both and must stay
    // aligned with the fields.
    return new InstallManagersModule_ProvideGuideInstallManagerFactory(networkUtilsProvider, userGuideApiProvider, fileUtilsProvider, userGuideRepositoryProvider);
  }

  public static GuideInstallManager provideGuideInstallManager(
      NetworkConnectionManager networkUtils, UserGuideApi userGuideApi, FileUtils fileUtils,
      UserGuideRepository userGuideRepository) {
    return Preconditions.checkNotNull(InstallManagersModule.provideGuideInstallManager(networkUtils, userGuideApi, fileUtils, userGuideRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
