/*
 * Supplies the Android AssetManager by calling AppModule's provideAssets on every get(); the
 * factory has no other dependencies and caches nothing.
 */
package com.norvino.smartsky.dagger.application;

import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AppModule_ProvideAssetsFactory implements Factory<AssetManager> {
    private final AppModule module;

    public AppModule_ProvideAssetsFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public AssetManager get() {
        return provideAssets(module);
    }

    public static AppModule_ProvideAssetsFactory create(AppModule module) {
        return new AppModule_ProvideAssetsFactory(module);
    }

    public static AssetManager provideAssets(AppModule instance) {
        // A null AssetManager from the module makes checkNotNull throw a NullPointerException with
        // this message.
        return Preconditions.checkNotNull(instance.provideAssets(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
