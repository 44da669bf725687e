/*
 * Removes a raster map remotely, then locally, then from disk, in that order.
 */
package com.norvino.smartsky.domain.rastermaps

import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.data.rastermaps.local.RasterMapsLocalDataSource
import com.norvino.smartsky.data.rastermaps.remote.RasterMapsRemoteDataSource
import com.norvino.smartsky.extensions.rx.andThenDo
import io.reactivex.Completable
import java.io.File

class DeleteRasterMapUseCaseImpl(private val fileUtils: FileUtils,
                                 private val rasterMapsLocalDataSource: RasterMapsLocalDataSource,
                                 private val rasterMapsRemoteDataSource: RasterMapsRemoteDataSource): DeleteRasterMapUseCase {

    /**
     * A failed remote delete is turned into success, so the local flag is still cleared and the
     * files are still removed.
     */
    override fun invoke(uuid: String): Completable =
            rasterMapsRemoteDataSource.delete(uuid)
                    .onErrorResumeNext { Completable.complete() } //Ignore remote deletion errors
                    .andThenDo { rasterMapsLocalDataSource.setMapDownloaded(uuid, false) }
                    .andThenDo {
                        // fromAction holds off the recursive deletion of the map's directory until
                        // the stream reaches this step.
                        Completable.fromAction {
                            FileUtils.deleteRecursive(File(fileUtils.getMapDir(uuid)))
                        }
                    }

}
