/*
 * Supplies RouteInfoPresenter instances by calling RouteSelectionModule.provideRouteInfoPresenter
 * with a Context and a RouteLocalDataSource taken from the held providers. The constructor and
 * create() only store references, so no dependency is resolved until get() runs. get() then
 * resolves both dependencies and passes them, with the stored module, to the static
 * provideRouteInfoPresenter, which rejects a null result.
 */
package com.norvino.smartsky.dagger.map.selection;

import android.content.Context;

import com.norvino.smartsky.data.route.local.RouteLocalDataSource;
import com.norvino.smartsky.ui.fragments.route.selection.info.RouteInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteSelectionModule_ProvideRouteInfoPresenterFactory implements Factory<RouteInfoPresenter> {
  private final RouteSelectionModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RouteLocalDataSource> routeLocalDataSourceProvider;

  public RouteSelectionModule_ProvideRouteInfoPresenterFactory(RouteSelectionModule module,
      Provider<Context> contextProvider,
      Provider<RouteLocalDataSource> routeLocalDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.routeLocalDataSourceProvider = routeLocalDataSourceProvider;
  }

  @Override
  public RouteInfoPresenter get() {
    // Both providers are queried in argument order, context first, on every call. This class keeps
    // no instance, so any reuse comes from the providers or the module.
    return provideRouteInfoPresenter(module, contextProvider.get(), routeLocalDataSourceProvider.get());
  }

  public static RouteSelectionModule_ProvideRouteInfoPresenterFactory create(
      RouteSelectionModule module, Provider<Context> contextProvider,
      Provider<RouteLocalDataSource> routeLocalDataSourceProvider) {
    return new RouteSelectionModule_ProvideRouteInfoPresenterFactory(module, contextProvider, routeLocalDataSourceProvider);
  }

  public static RouteInfoPresenter provideRouteInfoPresenter(RouteSelectionModule instance,
      Context context, RouteLocalDataSource routeLocalDataSource) {
    return Preconditions.checkNotNull(instance.provideRouteInfoPresenter(context, routeLocalDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
