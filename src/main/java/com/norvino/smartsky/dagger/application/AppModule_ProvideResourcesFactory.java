/*
 * Supplies Android Resources by calling AppModule's provideResources each time get() runs; the
 * factory stores only the module and caches nothing.
 */
package com.norvino.smartsky.dagger.application;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AppModule_ProvideResourcesFactory implements Factory<Resources> {
    private final AppModule module;

    public AppModule_ProvideResourcesFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Resources get() {
        return provideResources(module);
    }

    public static AppModule_ProvideResourcesFactory create(AppModule module) {
        return new AppModule_ProvideResourcesFactory(module);
    }

    public static Resources provideResources(AppModule instance) {
        // If the module returns null, checkNotNull throws a NullPointerException with this message
        // instead of injecting null.
        return Preconditions.checkNotNull(instance.provideResources(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
