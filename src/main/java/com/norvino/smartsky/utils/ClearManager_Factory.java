/*
 * Builds ClearManager instances from a FileManager and a RouteLocalDataSource. get pulls one value
 * from each provider and hands them to newInstance, which calls the constructor. create wraps two
 * providers into a factory, and newInstance can be called directly when both dependencies are
 * already at hand.
 */
package com.norvino.smartsky.utils;

import com.norvino.smartsky.dagger.utils.FileManager;
import com.norvino.smartsky.data.route.local.RouteLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearManager_Factory implements Factory<ClearManager> {
  private final Provider<FileManager> fileManagerProvider;

  private final Provider<RouteLocalDataSource> routeLocalDataSourceProvider;

  public ClearManager_Factory(Provider<FileManager> fileManagerProvider,
      Provider<RouteLocalDataSource> routeLocalDataSourceProvider) {
    this.fileManagerProvider = fileManagerProvider;
    this.routeLocalDataSourceProvider = routeLocalDataSourceProvider;
  }

  @Override
  public ClearManager get() {
    // A new ClearManager is constructed on every get call; any reuse has to come from whatever
    // holds this factory.
    return newInstance(fileManagerProvider.get(), routeLocalDataSourceProvider.get());
  }

  public static ClearManager_Factory create(Provider<FileManager> fileManagerProvider,
      Provider<RouteLocalDataSource> routeLocalDataSourceProvider) {
    return new ClearManager_Factory(fileManagerProvider, routeLocalDataSourceProvider);
  }

  public static ClearManager newInstance(FileManager fileManager,
      RouteLocalDataSource routeLocalDataSource) {
    return new ClearManager(fileManager, routeLocalDataSource);
  }
}
