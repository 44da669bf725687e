/*
 * Dagger factory for NotamPrefs: create() wraps the Context provider, and each get() fetches a
 * Context and builds a new NotamPrefs through newInstance.
 */
package com.norvino.smartsky.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotamPrefs_Factory implements Factory<NotamPrefs> {
    private final Provider<Context> contextProvider;

    public NotamPrefs_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public NotamPrefs get() {
        return newInstance(contextProvider.get());
    }

    public static NotamPrefs_Factory create(Provider<Context> contextProvider) {
        return new NotamPrefs_Factory(contextProvider);
    }

    public static NotamPrefs newInstance(Context context) {
        return new NotamPrefs(context);
    }
}
