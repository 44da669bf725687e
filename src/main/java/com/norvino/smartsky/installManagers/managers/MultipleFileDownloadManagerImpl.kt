/*
 * Queues multi-file download tasks and runs at most two at a time, each as a
 * MultipleFileDownloadTask that does the work and exposes its state stream. executeNext watches a
 * started task's stream; when that stream terminates, it frees the slot and starts the next queued
 * task. Network status reaches tasks through one lazily built adapter around
 * NetworkConnectionManager.
 */
package com.norvino.smartsky.installManagers.managers

import com.norvino.smartsky.models.loading.download.NewFileDownloadTask
import com.norvino.smartsky.network.NetworkConnectionManager
import io.reactivex.Observable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

class MultipleFileDownloadManagerImpl(val connectionManager: NetworkConnectionManager) :
    MultipleFileDownloadManager {

    companion object {
        private const val MAX_COUNT_ONE_TIME_DOWNLOADS = 2
    }

    private val activeDownloads = ConcurrentHashMap<String, MultipleFileDownloadTask>()
    private val queueToDownloads = ConcurrentLinkedQueue<MultipleFileDownloadTask>()
    /**
     * One instance is shared by all tasks, and its observable getter asks the manager afresh on
     * each access.
     */
    private val connectionStateProvider by lazy {
        object : MultipleFileDownloadTask.NetworkConnectionStateProvider {
            override fun isConnectionAvailable(): Boolean {
                return connectionManager.isConnectionAvailable()
            }

            override val networkConnectionObservable: Observable<Boolean> get() {
                return connectionManager.getNetworkConnectionObservable()
            }
        }
    }


    override fun download(
        taskId: String,
        downloadTask: List<NewFileDownloadTask>,
        deleteFilesOnError: Boolean
    ): Observable<ObservableTask.State> {
        val multipleDownloadTask = MultipleFileDownloadTask(
            taskId,
            downloadTask,
            deleteFilesOnError,
            connectionStateProvider
        )
        queueToDownloads.offer(multipleDownloadTask)

        if (activeDownloads.size < MAX_COUNT_ONE_TIME_DOWNLOADS) executeNext()

        // Returned right away, whether the task started or is waiting in the queue.
        return multipleDownloadTask.observable
    }

    private fun executeNext() {
        queueToDownloads.poll()?.also { task ->
            activeDownloads[task.id] = task
            // lastOrError turns any terminal event, success or failure, into a single call of
            // doOnTerminate. The empty handlers keep errors from reaching RxJava's global error
            // handler.
            task.observable
                .lastOrError()
                .toCompletable()
                .doOnTerminate {
                    activeDownloads.remove(task.id)
                    executeNext()
                }
                .subscribe({}, {})
            task.execute()
        }
    }

    /**
     * Active tasks are searched first, then the queue. A task found in either is removed before
     * cancel() is called, and an unknown id does nothing.
     */
    override fun cancelTask(taskId: String) {
        (activeDownloads.remove(taskId)
            ?: queueToDownloads.firstOrNull { it.id == taskId }
                ?.also { queueToDownloads.remove(it) })
            ?.also { it.cancel() }
    }

    /**
     * Unlike DownloadManager.contains, queued tasks count too.
     */
    override fun contains(taskId: String): Boolean {
        return activeDownloads.containsKey(taskId)
                || queueToDownloads.firstOrNull { it.id == taskId } != null
    }

    override fun clear() {
        // Queued tasks are dropped without cancel(), and only active ones are cancelled.
        queueToDownloads.clear()
        activeDownloads.forEach {
            it.value.cancel()
        }
        activeDownloads.clear()
    }

    class ServerException(message: String) : Exception(message)

}
