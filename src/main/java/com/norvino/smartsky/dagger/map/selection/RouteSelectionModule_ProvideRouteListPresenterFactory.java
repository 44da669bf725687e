/*
 * Builds RouteListPresenter instances through RouteSelectionModule.provideRouteListPresenter,
 * which needs six dependencies: a Context, a MapRouter, a RouteSelectionRouter, a RouteManager, a
 * RouteLocalDataSource and a SyncDataUseCase. The constructor and create() only keep the module
 * and the six providers. get() resolves every provider and hands the values to the static
 * provideRouteListPresenter, which calls the module and throws NullPointerException if it returns
 * null.
 */
package com.norvino.smartsky.dagger.map.selection;

import android.content.Context;

import com.norvino.smartsky.data.route.local.RouteLocalDataSource;
import com.norvino.smartsky.domain.route.SyncDataUseCase;
import com.norvino.smartsky.navigation.route.RouteManager;
import com.norvino.smartsky.ui.fragments.map.MapRouter;
import com.norvino.smartsky.ui.fragments.route.selection.RouteSelectionRouter;
import com.norvino.smartsky.ui.fragments.route.selection.list.RouteListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteSelectionModule_ProvideRouteListPresenterFactory implements Factory<RouteListPresenter> {
  private final RouteSelectionModule module;

  private final Provider<Context> contextProvider;

  /**
   * Feeds the router parameter of the module method. It is distinct from
   * routeSelectionRouterProvider, which supplies the RouteSelectionRouter.
   */
  private final Provider<MapRouter> routerProvider;

  private final Provider<RouteSelectionRouter> routeSelectionRouterProvider;

  private final Provider<RouteManager> routeManagerProvider;

  private final Provider<RouteLocalDataSource> routeLocalDataSourceProvider;

  private final Provider<SyncDataUseCase> syncDataUseCaseProvider;

  public RouteSelectionModule_ProvideRouteListPresenterFactory(RouteSelectionModule module,
      Provider<Context> contextProvider, Provider<MapRouter> routerProvider,
      Provider<RouteSelectionRouter> routeSelectionRouterProvider,
      Provider<RouteManager> routeManagerProvider,
      Provider<RouteLocalDataSource> routeLocalDataSourceProvider,
      Provider<SyncDataUseCase> syncDataUseCaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
    this.routeSelectionRouterProvider = routeSelectionRouterProvider;
    this.routeManagerProvider = routeManagerProvider;
    this.routeLocalDataSourceProvider = routeLocalDataSourceProvider;
    this.syncDataUseCaseProvider = syncDataUseCaseProvider;
  }

  @Override
  public RouteListPresenter get() {
    // Providers are resolved left to right, in the same order as the module method's parameters,
    // so a provider that throws stops the call before the module is reached. Each get() makes a
    // fresh call into the module.
    return provideRouteListPresenter(module, contextProvider.get(), routerProvider.get(), routeSelectionRouterProvider.get(), routeManagerProvider.get(), routeLocalDataSourceProvider.get(), syncDataUseCaseProvider.get());
  }

  /**
   * Returns a new factory on each call, holding exactly the references passed in; nothing is
   * resolved here.
   */
  public static RouteSelectionModule_ProvideRouteListPresenterFactory create(
      RouteSelectionModule module, Provider<Context> contextProvider,
      Provider<MapRouter> routerProvider, Provider<RouteSelectionRouter> routeSelectionRouterProvider,
      Provider<RouteManager> routeManagerProvider,
      Provider<RouteLocalDataSource> routeLocalDataSourceProvider,
      Provider<SyncDataUseCase> syncDataUseCaseProvider) {
    return new RouteSelectionModule_ProvideRouteListPresenterFactory(module, contextProvider, routerProvider, routeSelectionRouterProvider, routeManagerProvider, routeLocalDataSourceProvider, syncDataUseCaseProvider);
  }

  public static RouteListPresenter provideRouteListPresenter(RouteSelectionModule instance,
      Context context, MapRouter router, RouteSelectionRouter routeSelectionRouter,
      RouteManager routeManager, RouteLocalDataSource routeLocalDataSource,
      SyncDataUseCase syncDataUseCase) {
    // Usable without a factory instance when the dependencies are already at hand. The null check
    // turns a null module result into a NullPointerException carrying the quoted message.
    return Preconditions.checkNotNull(instance.provideRouteListPresenter(context, router, routeSelectionRouter, routeManager, routeLocalDataSource, syncDataUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
