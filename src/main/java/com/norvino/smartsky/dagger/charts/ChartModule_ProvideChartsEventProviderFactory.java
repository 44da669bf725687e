/*
 * Produces a ChartsEventProvider by calling provideChartsEventProvider on a held ChartModule
 * instance, with a GetUserUseCase, a FavouriteChartsLocalDataSource and a FileManager read from
 * their providers. Unlike the ApiModule factories, the module method here is an instance method,
 * so the ChartModule given at construction is kept and reused for every get(). The list, pager and
 * root presenter factories in this package take a Provider<ChartsEventProvider>, which is the type
 * this factory implements.
 */
package com.norvino.smartsky.dagger.charts;

import com.norvino.smartsky.dagger.utils.FileManager;
import com.norvino.smartsky.data.charts.FavouriteChartsLocalDataSource;
import com.norvino.smartsky.domain.user.GetUserUseCase;
import com.norvino.smartsky.ui.fragments.charts.ChartsEventProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChartModule_ProvideChartsEventProviderFactory implements Factory<ChartsEventProvider> {
  private final ChartModule module;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<FavouriteChartsLocalDataSource> favouriteChartsLocalDataSourceProvider;

  private final Provider<FileManager> fileManagerProvider;

  /**
   * The module reference is stored as given; a null module fails only at get(), when its method is
   * invoked.
   */
  public ChartModule_ProvideChartsEventProviderFactory(ChartModule module, Provider<GetUserUseCase> getUserUseCaseProvider, Provider<FavouriteChartsLocalDataSource> favouriteChartsLocalDataSourceProvider, Provider<FileManager> fileManagerProvider) {
    this.module = module;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.favouriteChartsLocalDataSourceProvider = favouriteChartsLocalDataSourceProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public ChartsEventProvider get() {
    return provideChartsEventProvider(module, getUserUseCaseProvider.get(), favouriteChartsLocalDataSourceProvider.get(), fileManagerProvider.get());
  }

  public static ChartModule_ProvideChartsEventProviderFactory create(ChartModule module, Provider<GetUserUseCase> getUserUseCaseProvider, Provider<FavouriteChartsLocalDataSource> favouriteChartsLocalDataSourceProvider, Provider<FileManager> fileManagerProvider) {
    return new ChartModule_ProvideChartsEventProviderFactory(module, getUserUseCaseProvider, favouriteChartsLocalDataSourceProvider, fileManagerProvider);
  }

  /**
   * The module method runs on the given instance, not on the stored field, so this static form
   * works with any ChartModule.
   */
  public static ChartsEventProvider provideChartsEventProvider(ChartModule instance, GetUserUseCase getUserUseCase, FavouriteChartsLocalDataSource favouriteChartsLocalDataSource, FileManager fileManager) {
    return Preconditions.checkNotNull(instance.provideChartsEventProvider(getUserUseCase, favouriteChartsLocalDataSource, fileManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
