/*
 * Supplies a RouteEditorPresenter by giving a RouteModule instance four dependencies taken from
 * their providers. The constructor and create only store the module and the providers, and nothing
 * is resolved until get is called. Each get asks every provider again, in the order context, map
 * router, editor helper, suggestion helper, and then calls the module. No presenter is kept
 * between calls.
 */
package com.norvino.smartsky.dagger.map.route;

import android.content.Context;
import com.norvino.smartsky.ui.fragments.map.MapRouter;
import com.norvino.smartsky.ui.fragments.route.RouteSuggestionHelper;
import com.norvino.smartsky.ui.fragments.route.editor.RouteEditorHelper;
import com.norvino.smartsky.ui.fragments.route.editor.RouteEditorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteModule_ProvideRouteEditorPresenterFactory implements Factory<RouteEditorPresenter> {
  /**
   * The module whose instance method builds the presenter. It is passed in rather than made here,
   * and the same instance is reused for every get.
   */
  private final RouteModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MapRouter> mapRouterProvider;

  private final Provider<RouteEditorHelper> routeEditorHelperProvider;

  private final Provider<RouteSuggestionHelper> routeSuggestionHelperProvider;

  public RouteModule_ProvideRouteEditorPresenterFactory(RouteModule module, Provider<Context> contextProvider, Provider<MapRouter> mapRouterProvider, Provider<RouteEditorHelper> routeEditorHelperProvider, Provider<RouteSuggestionHelper> routeSuggestionHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mapRouterProvider = mapRouterProvider;
    this.routeEditorHelperProvider = routeEditorHelperProvider;
    this.routeSuggestionHelperProvider = routeSuggestionHelperProvider;
  }

  @Override
  public RouteEditorPresenter get() {
    // Providers are read left to right before the module runs. If one of them throws, the
    // presenter is not built and the module is never called.
    return provideRouteEditorPresenter(module, contextProvider.get(), mapRouterProvider.get(), routeEditorHelperProvider.get(), routeSuggestionHelperProvider.get());
  }

  public static RouteModule_ProvideRouteEditorPresenterFactory create(RouteModule module, Provider<Context> contextProvider, Provider<MapRouter> mapRouterProvider, Provider<RouteEditorHelper> routeEditorHelperProvider, Provider<RouteSuggestionHelper> routeSuggestionHelperProvider) {
    return new RouteModule_ProvideRouteEditorPresenterFactory(module, contextProvider, mapRouterProvider, routeEditorHelperProvider, routeSuggestionHelperProvider);
  }

  public static RouteEditorPresenter provideRouteEditorPresenter(RouteModule instance, Context context, MapRouter mapRouter, RouteEditorHelper routeEditorHelper, RouteSuggestionHelper routeSuggestionHelper) {
    // A null result from the module becomes a NullPointerException carrying this message instead
    // of being returned. Because the method is static, a caller that already holds resolved values
    // can build the presenter without any providers.
    return Preconditions.checkNotNull(instance.provideRouteEditorPresenter(context, mapRouter, routeEditorHelper, routeSuggestionHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
