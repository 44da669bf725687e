/*
 * Supplies a MeteoRemoteDataSource by passing the MeteoApi from one injected provider to
 * MeteoModule.provideMeteoRemoteDataSource. get() resolves the provider and calls the static
 * provideMeteoRemoteDataSource, which calls the module and rejects a null result.
 */
package com.norvino.smartsky.dagger.map.meteo;

import com.norvino.smartsky.network.baiservices.MeteoApi;
import com.norvino.smartsky.ui.fragments.map.info.meteo.MeteoRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeteoModule_ProvideMeteoRemoteDataSourceFactory implements Factory<MeteoRemoteDataSource> {
  private final MeteoModule module;

  private final Provider<MeteoApi> meteoApiProvider;

  public MeteoModule_ProvideMeteoRemoteDataSourceFactory(MeteoModule module,
      Provider<MeteoApi> meteoApiProvider) {
    this.module = module;
    this.meteoApiProvider = meteoApiProvider;
  }

  @Override
  public MeteoRemoteDataSource get() {
    // The MeteoApi provider is asked again on each call, and the module builds or returns a data
    // source each time.
    return provideMeteoRemoteDataSource(module, meteoApiProvider.get());
  }

  public static MeteoModule_ProvideMeteoRemoteDataSourceFactory create(MeteoModule module,
      Provider<MeteoApi> meteoApiProvider) {
    return new MeteoModule_ProvideMeteoRemoteDataSourceFactory(module, meteoApiProvider);
  }

  public static MeteoRemoteDataSource provideMeteoRemoteDataSource(MeteoModule instance,
      MeteoApi meteoApi) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideMeteoRemoteDataSource(meteoApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
