/*
 * Provides the download, unpack and install managers, plus two repositories, as app singletons. A
 * singleton DownloadManager is built from the NetworkConnectionManager. However, the guide and
 * nav-data install managers each construct their own DownloadManager instead of receiving the
 * injected one, so they do not share that instance. The raster map installer is built on the
 * injected MultipleFileDownloadManager. The guide installer uses the injected UserGuideRepository,
 * which is itself built from the injected FileUtils.
 */
package com.norvino.smartsky.dagger.application.modules

import android.content.Context

import com.norvino.smartsky.dagger.utils.FileManager
import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.data.navdata.local.NavDataLocalDataSource
import com.norvino.smartsky.data.navdata.remote.NavDataRemoteDataSource
import com.norvino.smartsky.data.rastermaps.local.RasterMapsLocalDataSource
import com.norvino.smartsky.data.rastermaps.remote.RasterMapsRemoteDataSource
import com.norvino.smartsky.installManagers.GuideInstallManager
import com.norvino.smartsky.installManagers.NavDataInstallManager
import com.norvino.smartsky.installManagers.managers.DownloadManager
import com.norvino.smartsky.installManagers.managers.MultipleFileDownloadManager
import com.norvino.smartsky.installManagers.managers.MultipleFileDownloadManagerImpl
import com.norvino.smartsky.installManagers.managers.ObservableDownloadManager
import com.norvino.smartsky.installManagers.managers.RasterMapInstallManager
import com.norvino.smartsky.installManagers.managers.UnpackManager
import com.norvino.smartsky.network.NetworkConnectionManager
import com.norvino.smartsky.network.baiservices.NotamSearchApi
import com.norvino.smartsky.network.baiservices.UserGuideApi
import com.norvino.smartsky.repository.NotamRepository
import com.norvino.smartsky.repository.UserGuideRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

@Module
object InstallManagersModule {

    /**
     * Expression-bodied provider. This is the one DownloadManager handed to anything that injects
     * the type directly.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideDownloadManager(
            networkUtils: NetworkConnectionManager
    ): DownloadManager = DownloadManager(networkUtils)

    @Provides
    @Singleton
    @JvmStatic
    fun provideObservableDownloadManager(): ObservableDownloadManager {
        return ObservableDownloadManager()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideUnpackManager(): UnpackManager {
        return UnpackManager()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideGuideInstallManager(
            networkUtils: NetworkConnectionManager,
            userGuideApi: UserGuideApi,
            fileUtils: FileUtils,
            userGuideRepository: UserGuideRepository
    ): GuideInstallManager {
        // Constructs a new DownloadManager with the same NetworkConnectionManager rather than
        // taking the provideDownloadManager singleton. The guide installer therefore holds a
        // different DownloadManager object from other injectors.
        return GuideInstallManager(DownloadManager(networkUtils), userGuideApi, fileUtils, userGuideRepository)
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideUserGuideRepository(
            fileUtils: FileUtils
    ): UserGuideRepository {
        // This singleton is also what provideGuideInstallManager receives, so the installer and
        // other consumers share one repository.
        return UserGuideRepository(fileUtils)
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideNavDataInstallManager(
        fileManager: FileManager,
            networkUtils: NetworkConnectionManager,
            unpackManager: UnpackManager,
            navDataRemoteDataSource: NavDataRemoteDataSource,
        navDataLocalDataSource: NavDataLocalDataSource
    ): NavDataInstallManager {
        // Same pattern as the guide installer: a private DownloadManager, while the UnpackManager
        // is the injected singleton shared with other consumers.
        return NavDataInstallManager(DownloadManager(networkUtils), unpackManager, fileManager,
                navDataRemoteDataSource, navDataLocalDataSource)
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideMultipleFileDownloadManager(
            networkUtils: NetworkConnectionManager
    ): MultipleFileDownloadManager = MultipleFileDownloadManagerImpl(networkUtils)

    @Provides
    @Singleton
    @JvmStatic
    fun provideNewRasterMapInstallManager(
        fileUtils: FileUtils,
            multipleFileDownloadManager: MultipleFileDownloadManager,
        rasterMapsRemoteDataSource: RasterMapsRemoteDataSource,
        rasterMapsLocalDataSource: RasterMapsLocalDataSource
    ): RasterMapInstallManager {
        // Receives the singleton MultipleFileDownloadManager, so raster map installs and any other
        // injector of that type use one downloader.
        return RasterMapInstallManager(fileUtils, multipleFileDownloadManager,
                rasterMapsRemoteDataSource, rasterMapsLocalDataSource)
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideNotamRepository(
            context: Context,
            api: NotamSearchApi
    ): NotamRepository {
        // Built from Context and the NOTAM search API; as a singleton, one instance serves every
        // injection point.
        return NotamRepository(context, api)
    }
}
