/*
 * Supplies a RasterMapsRemoteDataSource from a MapsApi, a DownloadsApi and a CommonBaiAPI, all
 * drawn from providers on each get() call. They are passed to
 * RasterMapsModule.provideRemoteDataSource through the static helper, which rejects a null result.
 * The DownloadsApi and CommonBaiAPI types are the same ones used for the navigation-data remote
 * source, and any sharing between the two comes only from the providers wired in.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.rastermaps.remote.RasterMapsRemoteDataSource;
import com.norvino.smartsky.network.baiapi.MapsApi;
import com.norvino.smartsky.network.baiservices.CommonBaiAPI;
import com.norvino.smartsky.network.baiservices.DownloadsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RasterMapsModule_ProvideRemoteDataSourceFactory implements Factory<RasterMapsRemoteDataSource> {
  private final Provider<MapsApi> mapsApiProvider;

  private final Provider<DownloadsApi> downloadsApiProvider;

  private final Provider<CommonBaiAPI> commonBaiAPIProvider;

  public RasterMapsModule_ProvideRemoteDataSourceFactory(Provider<MapsApi> mapsApiProvider, Provider<DownloadsApi> downloadsApiProvider, Provider<CommonBaiAPI> commonBaiAPIProvider) {
    this.mapsApiProvider = mapsApiProvider;
    this.downloadsApiProvider = downloadsApiProvider;
    this.commonBaiAPIProvider = commonBaiAPIProvider;
  }

  @Override
  public RasterMapsRemoteDataSource get() {
    // The three providers are queried in order, maps API first and common API last, matching the
    // positional parameters of the module method.
    return provideRemoteDataSource(mapsApiProvider.get(), downloadsApiProvider.get(), commonBaiAPIProvider.get());
  }

  public static RasterMapsModule_ProvideRemoteDataSourceFactory create(Provider<MapsApi> mapsApiProvider, Provider<DownloadsApi> downloadsApiProvider, Provider<CommonBaiAPI> commonBaiAPIProvider) {
    return new RasterMapsModule_ProvideRemoteDataSourceFactory(mapsApiProvider, downloadsApiProvider, commonBaiAPIProvider);
  }

  /**
   * Callers holding concrete API instances can call this helper directly and still get the null
   * check.
   */
  public static RasterMapsRemoteDataSource provideRemoteDataSource(MapsApi mapsApi, DownloadsApi downloadsApi, CommonBaiAPI commonBaiAPI) {
    return Preconditions.checkNotNull(RasterMapsModule.provideRemoteDataSource(mapsApi, downloadsApi, commonBaiAPI), "Cannot return null from a non-@Nullable @Provides method");
  }
}
