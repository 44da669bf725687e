/*
 * Supplies a MeteoPresenter by calling MeteoModule.provideMeteoPresenter with an Android Context
 * and a MeteoRemoteDataSource, both taken from injected providers. get() resolves the two
 * providers, context first, and calls the static provideMeteoPresenter. That method calls the
 * module and rejects a null result. This class keeps no state beyond the module and providers
 * passed to create or the constructor.
 */
package com.norvino.smartsky.dagger.map.meteo;

import android.content.Context;

import com.norvino.smartsky.ui.fragments.map.info.meteo.MeteoPresenter;
import com.norvino.smartsky.ui.fragments.map.info.meteo.MeteoRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeteoModule_ProvideMeteoPresenterFactory implements Factory<MeteoPresenter> {
  private final MeteoModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MeteoRemoteDataSource> meteoRemoteDataSourceProvider;

  public MeteoModule_ProvideMeteoPresenterFactory(MeteoModule module,
      Provider<Context> contextProvider,
      Provider<MeteoRemoteDataSource> meteoRemoteDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.meteoRemoteDataSourceProvider = meteoRemoteDataSourceProvider;
  }

  @Override
  public MeteoPresenter get() {
    // Each call resolves both providers and calls the module again; no presenter is held between
    // calls here.
    return provideMeteoPresenter(module, contextProvider.get(), meteoRemoteDataSourceProvider.get());
  }

  public static MeteoModule_ProvideMeteoPresenterFactory create(MeteoModule module,
      Provider<Context> contextProvider,
      Provider<MeteoRemoteDataSource> meteoRemoteDataSourceProvider) {
    return new MeteoModule_ProvideMeteoPresenterFactory(module, contextProvider, meteoRemoteDataSourceProvider);
  }

  public static MeteoPresenter provideMeteoPresenter(MeteoModule instance, Context context,
      MeteoRemoteDataSource meteoRemoteDataSource) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so callers of get() never receive a null presenter.
    return Preconditions.checkNotNull(instance.provideMeteoPresenter(context, meteoRemoteDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
