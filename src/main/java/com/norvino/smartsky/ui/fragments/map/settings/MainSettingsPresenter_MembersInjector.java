/*
 * Sets the Context and SettingsRouter fields of a MainSettingsPresenter from two Dagger providers.
 * create and the constructor only keep the providers. injectMembers fetches one value from each
 * provider and passes it to the static setters, which assign the package-visible fields directly.
 */
package com.norvino.smartsky.ui.fragments.map.settings;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainSettingsPresenter_MembersInjector implements MembersInjector<MainSettingsPresenter> {
    private final Provider<Context> contextProvider;

    private final Provider<SettingsRouter> settingsRouterProvider;

    public MainSettingsPresenter_MembersInjector(Provider<Context> contextProvider, Provider<SettingsRouter> settingsRouterProvider) {
        this.contextProvider = contextProvider;
        this.settingsRouterProvider = settingsRouterProvider;
    }

    public static MembersInjector<MainSettingsPresenter> create(Provider<Context> contextProvider, Provider<SettingsRouter> settingsRouterProvider) {
        return new MainSettingsPresenter_MembersInjector(contextProvider, settingsRouterProvider);
    }

    @Override
    public void injectMembers(MainSettingsPresenter instance) {
        // Context is assigned before the router. If a provider throws, the field after it keeps
        // its previous value.
        injectContext(instance, contextProvider.get());
        injectSettingsRouter(instance, settingsRouterProvider.get());
    }

    public static void injectContext(MainSettingsPresenter instance, Context context) {
        instance.context = context;
    }

    public static void injectSettingsRouter(MainSettingsPresenter instance, SettingsRouter settingsRouter) {
        instance.settingsRouter = settingsRouter;
    }
}
