/*
 * Dagger factory for SyncronizatinoPrefs: the constructor just stores the Context provider, and
 * each get() call reads it and passes the Context to newInstance, producing a new
 * SyncronizatinoPrefs every time.
 */
package com.norvino.smartsky.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncronizatinoPrefs_Factory implements Factory<SyncronizatinoPrefs> {
    private final Provider<Context> contextProvider;

    public SyncronizatinoPrefs_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SyncronizatinoPrefs get() {
        return newInstance(contextProvider.get());
    }

    public static SyncronizatinoPrefs_Factory create(Provider<Context> contextProvider) {
        return new SyncronizatinoPrefs_Factory(contextProvider);
    }

    public static SyncronizatinoPrefs newInstance(Context context) {
        return new SyncronizatinoPrefs(context);
    }
}
