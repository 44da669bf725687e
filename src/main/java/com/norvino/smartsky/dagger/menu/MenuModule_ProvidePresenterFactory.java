/*
 * Builds a MenuPresenter from a Context and a MenuRouter, both drawn from providers at get time
 * and handed to a MenuModule instance. The router arrives through its own provider, so that
 * provider's binding decides whether the presenter shares a router with other consumers.
 */
package com.norvino.smartsky.dagger.menu;

import android.content.Context;
import com.norvino.smartsky.ui.fragments.menu.MenuPresenter;
import com.norvino.smartsky.ui.fragments.menu.MenuRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuModule_ProvidePresenterFactory implements Factory<MenuPresenter> {
  private final MenuModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MenuRouter> routerProvider;

  public MenuModule_ProvidePresenterFactory(MenuModule module, Provider<Context> contextProvider, Provider<MenuRouter> routerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public MenuPresenter get() {
    // The context is resolved before the router, and every call repeats both lookups and the
    // module call.
    return providePresenter(module, contextProvider.get(), routerProvider.get());
  }

  public static MenuModule_ProvidePresenterFactory create(MenuModule module, Provider<Context> contextProvider, Provider<MenuRouter> routerProvider) {
    return new MenuModule_ProvidePresenterFactory(module, contextProvider, routerProvider);
  }

  public static MenuPresenter providePresenter(MenuModule instance, Context context, MenuRouter router) {
    return Preconditions.checkNotNull(instance.providePresenter(context, router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
