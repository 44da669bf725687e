/*
 * Supplies ImageUtils built from a Context, an AssetManager and a Resources. The constructor only
 * stores the three providers. Each get() reads all three and forwards them to
 * UtilsModule.provideImageUtils through the static method below, which rejects a null result with
 * a NullPointerException.
 */
package com.norvino.smartsky.dagger.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvideImageUtilsFactory implements Factory<ImageUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<AssetManager> assetsProvider;

  private final Provider<Resources> resourcesProvider;

  public UtilsModule_ProvideImageUtilsFactory(Provider<Context> contextProvider, Provider<AssetManager> assetsProvider, Provider<Resources> resourcesProvider) {
    this.contextProvider = contextProvider;
    this.assetsProvider = assetsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ImageUtils get() {
    // The providers are read in the order context, assets, resources on every call, and this
    // factory keeps no ImageUtils of its own.
    return provideImageUtils(contextProvider.get(), assetsProvider.get(), resourcesProvider.get());
  }

  public static UtilsModule_ProvideImageUtilsFactory create(Provider<Context> contextProvider, Provider<AssetManager> assetsProvider, Provider<Resources> resourcesProvider) {
    return new UtilsModule_ProvideImageUtilsFactory(contextProvider, assetsProvider, resourcesProvider);
  }

  public static ImageUtils provideImageUtils(Context context, AssetManager assets, Resources resources) {
    return Preconditions.checkNotNull(UtilsModule.provideImageUtils(context, assets, resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
