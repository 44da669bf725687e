/*
 * Starts one RasterMapInstallTask per map uuid, choosing which AIRAC cycles to fetch. Each running
 * task and its state stream are kept in concurrent maps until the task ends or is cancelled.
 */
package com.norvino.smartsky.installManagers.managers

import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.data.rastermaps.local.RasterMapsLocalDataSource
import com.norvino.smartsky.data.rastermaps.remote.RasterMapsRemoteDataSource
import com.norvino.smartsky.models.map.MapBox
import io.reactivex.Observable
import java.util.concurrent.ConcurrentHashMap

class RasterMapInstallManager(
        private val fileUtils: FileUtils,
        private val multipleFileDownloadManager: MultipleFileDownloadManager,
        private val rasterMapsRemoteDataSource: RasterMapsRemoteDataSource,
        private val rasterMapsLocalDataSource: RasterMapsLocalDataSource) {

    private val internalTasksMap = ConcurrentHashMap<String, RasterMapInstallTask>()
    private val internalTasksStates = ConcurrentHashMap<String, Observable<ObservableTask.State>>()

    fun getTasksStates(): Map<String, Observable<ObservableTask.State>> = internalTasksStates

    fun install(source: MapBox): Observable<ObservableTask.State> {
        // An installed, unexpired map with no updates has nothing to download and is rejected.
        if (source.isExist && !source.isExpired && !source.hasUpdates()) {
            throw IllegalStateException()
        }
        val cyclesToDownload = mutableListOf<String>()
        // Without updates the current cycle is fetched; with updates only airacUpdate is.
        if (!source.hasUpdates()) {
            source.airac?.let { cyclesToDownload.add(it) }
        }
        source.airacUpdate?.let { cyclesToDownload.add(it) }
        if (cyclesToDownload.isEmpty()) {
            throw IllegalStateException()
        }
        val id = source.uuid
        return runTask(id, cyclesToDownload)
    }

    fun cancelTask(uuid: String) {
        // Cancelling does not end the task's stream, so the cleanup in runTask never fires here,
        // and the entries are removed directly.
        internalTasksMap[uuid]?.cancel()
        internalTasksMap.remove(uuid)
        internalTasksStates.remove(uuid)
    }

    private fun runTask(id: String, cyclesToDownload: List<String>): Observable<ObservableTask.State> {
        val task = RasterMapInstallTask(
                id,
                cyclesToDownload,
                fileUtils,
                multipleFileDownloadManager,
                rasterMapsRemoteDataSource,
                rasterMapsLocalDataSource)
        internalTasksMap[task.id] = task
        // The cleanup below uses the two-argument remove, so it deletes only entries that still
        // hold this task, and a newer task under the same uuid stays. ignoreElements with
        // onErrorComplete lets both success and failure reach it.
        internalTasksStates[task.id] = task.observable
        // The entries go when the task ends, so the map no longer counts as downloading.
        task.observable.ignoreElements().onErrorComplete()
                .subscribe { internalTasksMap.remove(task.id, task); internalTasksStates.remove(task.id, task.observable) }
        task.execute()
        return task.observable
    }
}
