/*
 * Dagger module of app-wide singletons: display, resource, image, asset and file helpers, the
 * FileManager, the migration managers, an event bus and a network connection manager. Each
 * provider is static on the object and marked Singleton, so the component builds each helper once
 * and shares it.
 */
package com.norvino.smartsky.dagger.utils

import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import com.norvino.smartsky.data.route.local.RouteLocalDataSource
import com.norvino.smartsky.network.NetworkConnectionManager
import com.norvino.smartsky.rx.EventBus
import com.norvino.smartsky.utils.AssetsUtils
import com.norvino.smartsky.utils.FileSystemMigrationManager
import com.norvino.smartsky.utils.ResourceUtils
import com.norvino.smartsky.utils.SqliteRoutesMigrationManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlin.jvm.JvmStatic

@Module
internal object UtilsModule {

    @JvmStatic
    @Provides
    @Singleton
    fun provideDisplayUtils(context: Context) = DisplayUtils(context)

    @JvmStatic
    @Provides
    @Singleton
    fun provideResourceUtils(context: Context) = ResourceUtils(context)

    @JvmStatic
    @Provides
    @Singleton
    fun provideImageUtils(
            context: Context,
            assets: AssetManager,
            resources: Resources
    ) = ImageUtils(context, assets, resources)

    @JvmStatic
    @Provides
    @Singleton
    fun provideAssetsUtils(
            assets: AssetManager
    ) = AssetsUtils(assets)

    @JvmStatic
    @Provides
    @Singleton
    fun provideFileUtils(context: Context) = FileUtils(context)

    /**
     * Roots FileManager at the app's internal files directory, which its init creates if it is
     * missing.
     */
    @JvmStatic
    @Provides
    @Singleton
    fun provideFileManager(context: Context) = FileManager(context.filesDir)

    /**
     * Receives the same singleton FileManager and FileUtils instances that are provided above.
     */
    @JvmStatic
    @Provides
    @Singleton
    fun provideFileSystemMigrationManager(
            context: Context,
            fileManager: FileManager,
            fileUtils: FileUtils
    ) = FileSystemMigrationManager(context, fileManager, fileUtils)


    /**
     * Provides one shared EventBus, so every injected publisher and subscriber uses the same
     * instance.
     */
    @JvmStatic
    @Provides
    @Singleton
    fun provideEventBus() = EventBus()

    @JvmStatic
    @Provides
    @Singleton
    fun provideNetworkConnectionManager(context: Context) = NetworkConnectionManager(context)

    /**
     * RouteLocalDataSource is not provided in this module and must come from elsewhere in the
     * graph.
     */
    @JvmStatic
    @Provides
    @Singleton
    fun provideSqliteRoutesMigrationManager(
            context: Context,
            routeLocalDataSource: RouteLocalDataSource
    ) = SqliteRoutesMigrationManager(context, routeLocalDataSource)
}
