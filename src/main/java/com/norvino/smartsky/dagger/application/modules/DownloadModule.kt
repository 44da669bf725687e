/*
 * Exposes DownloadService and UnPackService as app singletons, each made with its no-argument
 * constructor, so one instance serves every injection.
 */
package com.norvino.smartsky.dagger.application.modules

import com.norvino.smartsky.services.download.DownloadService
import com.norvino.smartsky.services.download.UnPackService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

@Module
object DownloadModule {
    @Provides
    @Singleton
    @JvmStatic
    fun provideDownloadService(): DownloadService {
        return DownloadService()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideUnPackService(): UnPackService {
        return UnPackService()
    }
}
