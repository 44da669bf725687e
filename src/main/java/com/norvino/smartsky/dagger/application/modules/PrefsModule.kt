/*
 * Supplies the three preference wrappers, each built directly from the Context in the graph; the
 * @Singleton scope means one instance of each per component, so every injection site gets the same
 * wrapper object.
 */
package com.norvino.smartsky.dagger.application.modules

import android.content.Context

import com.norvino.smartsky.prefs.AuthorizationPrefs
import com.norvino.smartsky.prefs.NavlogPrefs
import com.norvino.smartsky.prefs.SyncronizatinoPrefs

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

@Module
object PrefsModule {

    @Provides @JvmStatic @Singleton
    fun provideAuthPrefs(context: Context): AuthorizationPrefs = AuthorizationPrefs(context)

    @Provides @JvmStatic @Singleton
    fun provideSyncPrefs(context: Context): SyncronizatinoPrefs = SyncronizatinoPrefs(context)

    @Provides @JvmStatic @Singleton
    fun provideNavlogPrefs(context: Context): NavlogPrefs = NavlogPrefs(context)
}
