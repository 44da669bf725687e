package com.norvino.smartsky.dagger.application;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Binds the application context and the assets and resources read from it. SmartSkyApp builds it
 * with itself, so every Context taken from the graph is the application.
 */
@Module
public class AppModule {

    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    public AssetManager provideAssets() {
        return context.getAssets();
    }

    @Provides
    @Singleton
    public Resources provideResources() {
        return context.getResources();
    }
}
