/*
 * Yields AssetsUtils for Dagger by taking an AssetManager from its provider on each get() and
 * passing it to the static UtilsModule.provideAssetsUtils. create() wraps a provider.
 * provideAssetsUtils throws with the given message if the module returns null.
 */
package com.norvino.smartsky.dagger.utils;

import android.content.res.AssetManager;

import com.norvino.smartsky.utils.AssetsUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvideAssetsUtilsFactory implements Factory<AssetsUtils> {
  private final Provider<AssetManager> assetsProvider;

  public UtilsModule_ProvideAssetsUtilsFactory(Provider<AssetManager> assetsProvider) {
    this.assetsProvider = assetsProvider;
  }

  @Override
  public AssetsUtils get() {
    return provideAssetsUtils(assetsProvider.get());
  }

  public static UtilsModule_ProvideAssetsUtilsFactory create(Provider<AssetManager> assetsProvider) {
    return new UtilsModule_ProvideAssetsUtilsFactory(assetsProvider);
  }

  public static AssetsUtils provideAssetsUtils(AssetManager assets) {
    // Called through the module class itself, so no module instance is needed; a null result
    // raises a NullPointerException.
    return Preconditions.checkNotNull(UtilsModule.provideAssetsUtils(assets), "Cannot return null from a non-@Nullable @Provides method");
  }
}
