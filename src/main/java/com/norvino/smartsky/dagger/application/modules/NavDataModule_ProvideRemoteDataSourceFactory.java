/*
 * Supplies a NavDataRemoteDataSource assembled from three network APIs, a NavDataApi, a
 * DownloadsApi and a CommonBaiAPI, each drawn from its provider when get() runs. The instances go
 * to NavDataModule.provideRemoteDataSource via the static helper, which rejects a null result.
 * Nothing is cached here, so any sharing of the APIs comes from the providers supplied to
 * create().
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.navdata.remote.NavDataRemoteDataSource;
import com.norvino.smartsky.network.baiservices.CommonBaiAPI;
import com.norvino.smartsky.network.baiservices.DownloadsApi;
import com.norvino.smartsky.network.baiservices.navdata.NavDataApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavDataModule_ProvideRemoteDataSourceFactory implements Factory<NavDataRemoteDataSource> {
  private final Provider<NavDataApi> navDataApiProvider;

  private final Provider<DownloadsApi> downloadApiProvider;

  private final Provider<CommonBaiAPI> commonBaiAPIProvider;

  public NavDataModule_ProvideRemoteDataSourceFactory(Provider<NavDataApi> navDataApiProvider, Provider<DownloadsApi> downloadApiProvider, Provider<CommonBaiAPI> commonBaiAPIProvider) {
    this.navDataApiProvider = navDataApiProvider;
    this.downloadApiProvider = downloadApiProvider;
    this.commonBaiAPIProvider = commonBaiAPIProvider;
  }

  @Override
  public NavDataRemoteDataSource get() {
    // Providers are queried in declaration order, navDataApi, then downloadApi, then commonBaiAPI;
    // the argument order must match the module method's parameters, since it is positional.
    return provideRemoteDataSource(navDataApiProvider.get(), downloadApiProvider.get(), commonBaiAPIProvider.get());
  }

  /**
   * Each call returns a new factory wrapping the given providers; the providers themselves are
   * kept, not copied.
   */
  public static NavDataModule_ProvideRemoteDataSourceFactory create(Provider<NavDataApi> navDataApiProvider, Provider<DownloadsApi> downloadApiProvider, Provider<CommonBaiAPI> commonBaiAPIProvider) {
    return new NavDataModule_ProvideRemoteDataSourceFactory(navDataApiProvider, downloadApiProvider, commonBaiAPIProvider);
  }

  public static NavDataRemoteDataSource provideRemoteDataSource(NavDataApi navDataApi, DownloadsApi downloadApi, CommonBaiAPI commonBaiAPI) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(NavDataModule.provideRemoteDataSource(navDataApi, downloadApi, commonBaiAPI), "Cannot return null from a non-@Nullable @Provides method");
  }
}
