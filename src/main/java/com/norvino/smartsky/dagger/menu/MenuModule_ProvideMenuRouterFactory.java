/*
 * Creates a MenuRouter by passing a Context from its provider to a MenuModule instance's provide
 * method. The module is called again on every get, and a null result is rejected.
 */
package com.norvino.smartsky.dagger.menu;

import android.content.Context;
import com.norvino.smartsky.ui.fragments.menu.MenuRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuModule_ProvideMenuRouterFactory implements Factory<MenuRouter> {
  private final MenuModule module;

  private final Provider<Context> contextProvider;

  public MenuModule_ProvideMenuRouterFactory(MenuModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MenuRouter get() {
    return provideMenuRouter(module, contextProvider.get());
  }

  public static MenuModule_ProvideMenuRouterFactory create(MenuModule module, Provider<Context> contextProvider) {
    return new MenuModule_ProvideMenuRouterFactory(module, contextProvider);
  }

  public static MenuRouter provideMenuRouter(MenuModule instance, Context context) {
    // The check throws a NullPointerException with this message, so a module that returns null
    // fails here rather than when the router is first used.
    return Preconditions.checkNotNull(instance.provideMenuRouter(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
