/*
 * Supplies RouteSelectionRouter instances by calling
 * RouteSelectionModule.provideRouteSelectionRouter with a Context taken from the held provider.
 * get() resolves the context each time and goes through the static provideRouteSelectionRouter,
 * which throws NullPointerException when the module returns null.
 */
package com.norvino.smartsky.dagger.map.selection;

import android.content.Context;

import com.norvino.smartsky.ui.fragments.route.selection.RouteSelectionRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteSelectionModule_ProvideRouteSelectionRouterFactory implements Factory<RouteSelectionRouter> {
  private final RouteSelectionModule module;

  private final Provider<Context> contextProvider;

  public RouteSelectionModule_ProvideRouteSelectionRouterFactory(RouteSelectionModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RouteSelectionRouter get() {
    // No result is cached here: two get() calls mean two context lookups and two module calls.
    return provideRouteSelectionRouter(module, contextProvider.get());
  }

  public static RouteSelectionModule_ProvideRouteSelectionRouterFactory create(
      RouteSelectionModule module, Provider<Context> contextProvider) {
    return new RouteSelectionModule_ProvideRouteSelectionRouterFactory(module, contextProvider);
  }

  public static RouteSelectionRouter provideRouteSelectionRouter(RouteSelectionModule instance,
      Context context) {
    // The message names the rule the module broke: its method is not marked @Nullable, so null is
    // refused.
    return Preconditions.checkNotNull(instance.provideRouteSelectionRouter(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
