/*
 * Downloads one map's files for a list of cycles through the download manager and forwards
 * progress. It then checks each file as MBTiles and marks the map as downloaded, first remotely
 * and then locally. Disposing the work cancels the manager task that has the same map uuid.
 */
package com.norvino.smartsky.installManagers.managers

import com.norvino.smartsky.Logger
import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.data.rastermaps.local.RasterMapsLocalDataSource
import com.norvino.smartsky.data.rastermaps.remote.RasterMapsRemoteDataSource
import com.norvino.smartsky.extensions.rx.andThenDo
import com.norvino.smartsky.mbtiles.MBTilesSource
import com.norvino.smartsky.models.AiracUtils
import com.norvino.smartsky.models.loading.download.NewFileDownloadTask

import io.reactivex.Completable
import io.reactivex.Single

import java.io.File

class RasterMapInstallTask(private val mapUuid: String,
                           private val cyclesToDownload: List<String>,
                           private val fileUtils: FileUtils,
                           private val multipleFileDownloadManager: MultipleFileDownloadManager,
                           private val rasterMapsRemoteDataSource: RasterMapsRemoteDataSource,
                           private val rasterMapsLocalDataSource: RasterMapsLocalDataSource): ObservableTask(mapUuid) {

    override val work: Completable get() {
        val filesToDownload = getFilesToDownload(mapUuid, cyclesToDownload)

        // The first emitted state is skipped before progress is forwarded, and lastOrError waits
        // for the download stream to end, so checking and marking start only after every file has
        // downloaded.
        return multipleFileDownloadManager
                .download(mapUuid, filesToDownload, false)
                .skip(1)
                .doOnNext {
                    onTaskUpdated(it)
                }
                .doOnDispose {
                    multipleFileDownloadManager.cancelTask(mapUuid)
                }
                .lastOrError()
                .toCompletable()
                .andThenDo {
                    checkValidMbtiles(filesToDownload.map { it.target })
                }
                .andThenDo {
                    rasterMapsRemoteDataSource.setMapDownloaded(mapUuid)
                }
                .andThenDo {
                    rasterMapsLocalDataSource.setMapDownloaded(mapUuid, true)
                }
    }

    /**
     * Opening each file as an MBTiles source serves as the check. The first failure deletes every
     * file in the list, including ones already checked, and rethrows, so the map is never marked
     * as downloaded.
     */
    private fun checkValidMbtiles(filesToDownload: List<File>) = Completable.fromAction {
        filesToDownload.forEach {
            try {
                MBTilesSource(it.absolutePath, false)
            } catch (th: Throwable) {
                Logger.logError(th)
                filesToDownload.forEach {
                    it.delete()
                }
                throw th
            }
        }
    }

    private fun onTaskUpdated(state: State) {
        // Only progress and waiting states are forwarded here; completion and errors reach the
        // caller through the end of the work stream.
        when (state.status) {
            TaskStatus.IN_PROGRESS -> {
                updateProgress(state.progress)
            }
            TaskStatus.WAITING -> {
                setWaiting()
            }
            else -> {}
        }
    }

    private fun getFilesToDownload(uuid: String, airacs: List<String>): List<NewFileDownloadTask> {
        return airacs.map {
            val validServerAirac = getValidServerAirac(it)
            val file = File(fileUtils.getMapMbtilesPath(uuid, it))
            // Deferred so that file.length() is read when the download is subscribed, not when the
            // list is built. The local path uses the requested cycle, while the server is asked
            // for the adjusted one.
            val single = Single.defer { rasterMapsRemoteDataSource.downloadMap(uuid, validServerAirac, file.length()) }
            NewFileDownloadTask(file, single)
        }
    }

    private fun getValidServerAirac(airac: String): String {
        return try {
            val current = AiracUtils.calculateCurrentAirac()
            // The strings compare lexicographically, so a requested cycle that orders before the
            // current one is replaced by the current one. If the current cycle cannot be
            // calculated, the requested one is kept.
            if (airac < current) {
                current
            } else {
                airac
            }
        } catch (e: AiracUtils.AiracException) {
            airac
        }
    }
}
