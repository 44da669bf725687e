/*
 * Supplies a DeleteNavDataUseCase built from a file manager, the local and remote nav data sources
 * and the aeronautical database manager. No module object is kept, because the module's provide
 * method is static. The four providers are stored at construction and read only inside get, in the
 * order listed. The static module method then receives the four values and its result is
 * null-checked. Nothing is cached, so each get returns whatever the module produces on that call.
 */
package com.norvino.smartsky.dagger.navdatadownload;

import com.norvino.smartsky.dagger.utils.FileManager;
import com.norvino.smartsky.data.navdata.local.NavDataLocalDataSource;
import com.norvino.smartsky.data.navdata.remote.NavDataRemoteDataSource;
import com.norvino.smartsky.database.sqlite.aeronautical.AeronauticalDatabaseManager;
import com.norvino.smartsky.domain.navdata.DeleteNavDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavDataDownloadModule_ProvideDeleteNavDataUseCaseFactory implements Factory<DeleteNavDataUseCase> {
  private final Provider<FileManager> fileManagerProvider;

  private final Provider<NavDataLocalDataSource> navDataLocalDataSourceProvider;

  private final Provider<NavDataRemoteDataSource> navDataRemoteDataSourceProvider;

  private final Provider<AeronauticalDatabaseManager> aeronauticalDatabaseManagerProvider;

  /**
   * The providers are stored without any null check. A missing provider only shows up as a
   * NullPointerException when get dereferences it.
   */
  public NavDataDownloadModule_ProvideDeleteNavDataUseCaseFactory(Provider<FileManager> fileManagerProvider, Provider<NavDataLocalDataSource> navDataLocalDataSourceProvider, Provider<NavDataRemoteDataSource> navDataRemoteDataSourceProvider, Provider<AeronauticalDatabaseManager> aeronauticalDatabaseManagerProvider) {
    this.fileManagerProvider = fileManagerProvider;
    this.navDataLocalDataSourceProvider = navDataLocalDataSourceProvider;
    this.navDataRemoteDataSourceProvider = navDataRemoteDataSourceProvider;
    this.aeronauticalDatabaseManagerProvider = aeronauticalDatabaseManagerProvider;
  }

  @Override
  public DeleteNavDataUseCase get() {
    // If any provider throws, the providers after it are not read and the module is not called.
    return provideDeleteNavDataUseCase(fileManagerProvider.get(), navDataLocalDataSourceProvider.get(), navDataRemoteDataSourceProvider.get(), aeronauticalDatabaseManagerProvider.get());
  }

  public static NavDataDownloadModule_ProvideDeleteNavDataUseCaseFactory create(Provider<FileManager> fileManagerProvider, Provider<NavDataLocalDataSource> navDataLocalDataSourceProvider, Provider<NavDataRemoteDataSource> navDataRemoteDataSourceProvider, Provider<AeronauticalDatabaseManager> aeronauticalDatabaseManagerProvider) {
    return new NavDataDownloadModule_ProvideDeleteNavDataUseCaseFactory(fileManagerProvider, navDataLocalDataSourceProvider, navDataRemoteDataSourceProvider, aeronauticalDatabaseManagerProvider);
  }

  public static DeleteNavDataUseCase provideDeleteNavDataUseCase(FileManager fileManager, NavDataLocalDataSource navDataLocalDataSource, NavDataRemoteDataSource navDataRemoteDataSource, AeronauticalDatabaseManager aeronauticalDatabaseManager) {
    // A null result from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(NavDataDownloadModule.provideDeleteNavDataUseCase(fileManager, navDataLocalDataSource, navDataRemoteDataSource, aeronauticalDatabaseManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
