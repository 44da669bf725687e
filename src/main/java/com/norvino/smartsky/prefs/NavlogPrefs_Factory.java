/*
 * Dagger factory for NavlogPrefs: the Context provider is stored and only consulted inside get(),
 * which builds a new NavlogPrefs through newInstance on every call.
 */
package com.norvino.smartsky.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavlogPrefs_Factory implements Factory<NavlogPrefs> {
    private final Provider<Context> contextProvider;

    public NavlogPrefs_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public NavlogPrefs get() {
        return newInstance(contextProvider.get());
    }

    public static NavlogPrefs_Factory create(Provider<Context> contextProvider) {
        return new NavlogPrefs_Factory(contextProvider);
    }

    public static NavlogPrefs newInstance(Context context) {
        return new NavlogPrefs(context);
    }
}
