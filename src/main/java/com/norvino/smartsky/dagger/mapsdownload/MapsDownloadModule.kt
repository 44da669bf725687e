/*
 * Builds the maps download presenter and the raster map delete use case it depends on.
 * providePresenter asks for a DeleteRasterMapUseCase, which Dagger resolves through
 * provideDeleteRasterMapUseCase in the same scope, so both are created once per
 * MapsDownloadComponent. The get and refresh use cases, the install manager and MainPresenter are
 * not bound here and come from the parent graph.
 */
package com.norvino.smartsky.dagger.mapsdownload

import android.content.Context

import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.data.rastermaps.local.RasterMapsLocalDataSource
import com.norvino.smartsky.data.rastermaps.remote.RasterMapsRemoteDataSource
import com.norvino.smartsky.domain.rastermaps.DeleteRasterMapUseCase
import com.norvino.smartsky.domain.rastermaps.DeleteRasterMapUseCaseImpl
import com.norvino.smartsky.domain.rastermaps.GetRasterMapsUseCase
import com.norvino.smartsky.domain.rastermaps.RefreshRasterMapsUseCase
import com.norvino.smartsky.installManagers.managers.RasterMapInstallManager
import com.norvino.smartsky.ui.activity.main.MainPresenter
import com.norvino.smartsky.ui.fragments.menu.downloads.maps.MapsDownloadPresenter

import dagger.Module
import dagger.Provides

@Module
object MapsDownloadModule {

    @MapsDownloadScope
    @Provides
    @JvmStatic
    fun providePresenter(context: Context, mainPresenter: MainPresenter, rasterMapInstallManager: RasterMapInstallManager,
                         getRasterMapsUseCase: GetRasterMapsUseCase, refreshRasterMapsUseCase: RefreshRasterMapsUseCase,
                         deleteRasterMapUseCase: DeleteRasterMapUseCase): MapsDownloadPresenter {
        return MapsDownloadPresenter(context, mainPresenter, rasterMapInstallManager, getRasterMapsUseCase,
            refreshRasterMapsUseCase, deleteRasterMapUseCase)
    }

    /**
     * Binds the DeleteRasterMapUseCase interface to DeleteRasterMapUseCaseImpl, which combines the
     * file utilities with the local and remote raster map data sources.
     */
    @MapsDownloadScope
    @Provides
    @JvmStatic
    fun provideDeleteRasterMapUseCase(fileUtils: FileUtils,
                                      rasterMapsLocalDataSource: RasterMapsLocalDataSource,
                                      rasterMapsRemoteDataSource: RasterMapsRemoteDataSource) : DeleteRasterMapUseCase{
        return DeleteRasterMapUseCaseImpl(fileUtils, rasterMapsLocalDataSource, rasterMapsRemoteDataSource)
    }


}
