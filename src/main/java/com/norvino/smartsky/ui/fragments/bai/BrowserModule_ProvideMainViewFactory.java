/*
 * Dagger factory that asks its BrowserModule for the BrowserView on each get.
 */
package com.norvino.smartsky.ui.fragments.bai;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowserModule_ProvideMainViewFactory implements Factory<BrowserView> {
  private final BrowserModule module;

  public BrowserModule_ProvideMainViewFactory(BrowserModule module) {
    this.module = module;
  }

  @Override
  public BrowserView get() {
    return provideMainView(module);
  }

  public static BrowserModule_ProvideMainViewFactory create(BrowserModule module) {
    return new BrowserModule_ProvideMainViewFactory(module);
  }

  public static BrowserView provideMainView(BrowserModule instance) {
    // If the module returns null, this throws a NullPointerException with the given message
    // instead of passing null on to the caller.
    return Preconditions.checkNotNull(
        instance.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
