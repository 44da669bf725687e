/*
 * Supplies ProceduresTypePresenter from a ProceduresLocalDataSource and a ProceduresParser. Each
 * is read from its provider when get() runs and passed to
 * RouteModule.provideProceduresTypePresenter. The factory keeps only the module and the two
 * providers, so creating it does not touch either dependency.
 */
package com.norvino.smartsky.dagger.map.route;

import com.norvino.smartsky.data.procedures.local.ProceduresLocalDataSource;
import com.norvino.smartsky.models.procedures.ProceduresParser;
import com.norvino.smartsky.ui.fragments.route.procedure.ProceduresTypePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteModule_ProvideProceduresTypePresenterFactory implements Factory<ProceduresTypePresenter> {
  private final RouteModule module;

  private final Provider<ProceduresLocalDataSource> localDataSourceProvider;

  private final Provider<ProceduresParser> proceduresParserProvider;

  public RouteModule_ProvideProceduresTypePresenterFactory(RouteModule module, Provider<ProceduresLocalDataSource> localDataSourceProvider, Provider<ProceduresParser> proceduresParserProvider) {
    this.module = module;
    this.localDataSourceProvider = localDataSourceProvider;
    this.proceduresParserProvider = proceduresParserProvider;
  }

  @Override
  public ProceduresTypePresenter get() {
    // The data source is read first, then the parser, on every call; nothing is cached here.
    return provideProceduresTypePresenter(module, localDataSourceProvider.get(), proceduresParserProvider.get());
  }

  public static RouteModule_ProvideProceduresTypePresenterFactory create(RouteModule module, Provider<ProceduresLocalDataSource> localDataSourceProvider, Provider<ProceduresParser> proceduresParserProvider) {
    // Static equivalent of the constructor, taking the same three arguments in the same order.
    return new RouteModule_ProvideProceduresTypePresenterFactory(module, localDataSourceProvider, proceduresParserProvider);
  }

  public static ProceduresTypePresenter provideProceduresTypePresenter(RouteModule instance, ProceduresLocalDataSource localDataSource, ProceduresParser proceduresParser) {
    // A null from the module raises a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideProceduresTypePresenter(localDataSource, proceduresParser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
