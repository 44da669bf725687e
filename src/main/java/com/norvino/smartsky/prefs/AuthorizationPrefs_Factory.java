/*
 * Dagger factory for AuthorizationPrefs: get() asks the provider for a Context on every call and
 * passes it to newInstance, so each call yields a new AuthorizationPrefs, while create() only
 * wraps the provider.
 */
package com.norvino.smartsky.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationPrefs_Factory implements Factory<AuthorizationPrefs> {
    private final Provider<Context> contextProvider;

    public AuthorizationPrefs_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AuthorizationPrefs get() {
        return newInstance(contextProvider.get());
    }

    public static AuthorizationPrefs_Factory create(Provider<Context> contextProvider) {
        return new AuthorizationPrefs_Factory(contextProvider);
    }

    public static AuthorizationPrefs newInstance(Context context) {
        return new AuthorizationPrefs(context);
    }
}
