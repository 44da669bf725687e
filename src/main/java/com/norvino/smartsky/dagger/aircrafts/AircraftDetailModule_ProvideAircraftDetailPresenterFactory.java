/*
 * Supplies AircraftDetailPresenter to the injector by resolving five dependencies and passing them
 * to AircraftDetailModule. get() resolves each dependency from its provider at call time. The
 * static provideAircraftDetailPresenter takes instances the caller has already resolved. create
 * only wraps the constructor. Both paths throw NullPointerException if the module returns null.
 */
package com.norvino.smartsky.dagger.aircrafts;

import android.content.Context;

import com.norvino.smartsky.data.aircraft.local.AircraftLocalDataSource;
import com.norvino.smartsky.domain.aircraft.SaveAircraftUseCase;
import com.norvino.smartsky.domain.aircraft.SearchTypeUseCase;
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftsRouter;
import com.norvino.smartsky.ui.fragments.aircrafts.aircraft.AircraftDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AircraftDetailModule_ProvideAircraftDetailPresenterFactory implements Factory<AircraftDetailPresenter> {
  /**
   * The module instance whose provideAircraftDetailPresenter builds the presenter; get()
   * dereferences it on every call.
   */
  private final AircraftDetailModule module;

  /**
   * Providers are stored instead of values, so nothing is resolved until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AircraftLocalDataSource> localDataSourceProvider;

  private final Provider<SearchTypeUseCase> searchTypeUseCaseProvider;

  private final Provider<SaveAircraftUseCase> saveAircraftUseCaseProvider;

  private final Provider<AircraftsRouter> routerProvider;

  public AircraftDetailModule_ProvideAircraftDetailPresenterFactory(AircraftDetailModule module,
      Provider<Context> contextProvider,
      Provider<AircraftLocalDataSource> localDataSourceProvider,
      Provider<SearchTypeUseCase> searchTypeUseCaseProvider,
      Provider<SaveAircraftUseCase> saveAircraftUseCaseProvider,
      Provider<AircraftsRouter> routerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.searchTypeUseCaseProvider = searchTypeUseCaseProvider;
    this.saveAircraftUseCaseProvider = saveAircraftUseCaseProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public AircraftDetailPresenter get() {
    // Each call asks every provider again and calls the module again. The factory keeps no
    // instance, so any sharing comes from the module or the providers. Java evaluates arguments
    // left to right, so context is resolved first and the router last. The message names the rule
    // that the module method may not return null.
    return Preconditions.checkNotNull(
        module.provideAircraftDetailPresenter(
            contextProvider.get(), localDataSourceProvider.get(), searchTypeUseCaseProvider.get(), saveAircraftUseCaseProvider.get(), routerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AircraftDetailModule_ProvideAircraftDetailPresenterFactory create(AircraftDetailModule module,
      Provider<Context> contextProvider,
      Provider<AircraftLocalDataSource> localDataSourceProvider,
      Provider<SearchTypeUseCase> searchTypeUseCaseProvider,
      Provider<SaveAircraftUseCase> saveAircraftUseCaseProvider,
      Provider<AircraftsRouter> routerProvider) {
    // Only forwards to the constructor. Null providers are accepted here but fail with
    // NullPointerException once get() dereferences them.
    return new AircraftDetailModule_ProvideAircraftDetailPresenterFactory(
        module, contextProvider, localDataSourceProvider, searchTypeUseCaseProvider, saveAircraftUseCaseProvider, routerProvider);
  }

  /** Proxies {@link AircraftDetailModule#provideAircraftDetailPresenter(Context,
   * AircraftLocalDataSource, SearchTypeUseCase, SaveAircraftUseCase, AircraftsRouter)}. */
  public static AircraftDetailPresenter provideAircraftDetailPresenter(
      AircraftDetailModule instance,
      Context context,
      AircraftLocalDataSource localDataSource,
      SearchTypeUseCase searchTypeUseCase,
      SaveAircraftUseCase saveAircraftUseCase,
      AircraftsRouter router) {
    // Same null check as get(), but any scoping of the arguments is left to the caller.
    return Preconditions.checkNotNull(
        instance.provideAircraftDetailPresenter(
            context, localDataSource, searchTypeUseCase, saveAircraftUseCase, router),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
