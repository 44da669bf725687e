/*
 * Runs queued download tasks, at most two at once, where each task fetches one or more files and
 * writes each response body to its target file. addDownloadTask queues a task and starts it if a
 * slot is free. createDisposable then builds one reactive chain per task that merges its file
 * requests, retries the whole set after a network drop, and reports completion or error back to
 * the task on the main thread. Both outcomes free the task's slot in activeDownloads and start the
 * next queued task. Worker threads share each DownloadTask with callers and lock on it while
 * updating progress or checking for cancellation.
 */
package com.norvino.smartsky.installManagers.managers

import android.util.Log
import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.extensions.rx.mergeOneError
import com.norvino.smartsky.extensions.rx.observeOnMainThread
import com.norvino.smartsky.installManagers.task.DownloadTask
import com.norvino.smartsky.installManagers.task.StageExecutionTask
import com.norvino.smartsky.models.loading.BytesUnits
import com.norvino.smartsky.models.loading.download.FileDownloadTask
import com.norvino.smartsky.network.NetworkConnectionManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

class DownloadManager(private val networkUtils: NetworkConnectionManager) {

    companion object {
        /**
         * Upper bound on tasks in activeDownloads. Only addDownloadTask compares against it, while
         * each finished task starts one queued task.
         */
        private const val MAX_COUNT_ONE_TIME_DOWNLOADS = 2
        /**
         * Seconds to wait for the connection to return before a network error is rethrown.
         */
        private const val DELAY_THROW_ERROR = 60L
        /**
         * Size in bytes at which sizeBuffer switches to the larger read buffer.
         */
        private val BUFFER_SIZE_THRESHOLD = BytesUnits.MB.toBytes(15)
    }

    /**
     * Running tasks keyed by uuid. Once a task is gone from here, downloadFile and
     * clearTaskProgress fail with TaskInterruptException.
     */
    private val activeDownloads = ConcurrentHashMap<String, DownloadTask>()
    private val queueToDownloads = ConcurrentLinkedQueue<DownloadTask>()

    fun addDownloadTask(downloadTask: DownloadTask) {
        queueToDownloads.offer(downloadTask)

        // A task that finds both slots taken stays queued until onComplete or onError of a running
        // task polls it.
        if (activeDownloads.size < MAX_COUNT_ONE_TIME_DOWNLOADS) {
            launchDownloadTask()
        }
    }

    /**
     * Only running tasks count, so a task still waiting in the queue returns false.
     */
    fun contains(taskId: String): Boolean {
        return activeDownloads.containsKey(taskId)
    }

    private fun launchDownloadTask() {
        val donwloadTask = queueToDownloads.poll()
        if (donwloadTask != null) {
            activeDownloads[donwloadTask.uuid] = donwloadTask
            // The disposable is kept on the task, and subscribing starts the downloads at once.
            donwloadTask.disposeHandler = createDisposable(donwloadTask.uuid, donwloadTask.requests)
        }
    }

    private fun checkNeedLaunchDownloadTask() {
        if (!queueToDownloads.isEmpty()) {
            launchDownloadTask()
        }
    }

    private fun createDisposable(uuid: String, requests: List<FileDownloadTask>): Disposable {
        return mutableListOf<Observable<File>>().apply {
            requests.forEach {
                add(runRequest(uuid, it.request, it.target))
            }
        }
            .let {
                // defer reruns this block on each resubscription. After a retry the task's
                // progress is reset and every file of the task is requested again, not just the
                // one that failed.
                Observable.defer<File> {
                    clearTaskProgress(uuid)
                    mergeOneError(it)
                }.retryNetworkConnection({ isNeedRetry(it) })
            }
            .toList()
            .toCompletable()
            .observeOnMainThread()
            .subscribe({
                // Reached only after every file has been emitted, because toList waits for the
                // merged stream to complete.
                onComplete(uuid)
            }, {
                onError(uuid, it)
            })

    }

    private fun runRequest(
        id: String,
        request: Observable<Response<ResponseBody>>,
        file: File
    ): Observable<File> {
        return request.map { onResponse(id, it, file) }
            .subscribeOn(Schedulers.io())
    }

    private fun onResponse(id: String, response: Response<ResponseBody>, file: File): File {
        if (!response.isSuccessful) throw HttpException(response)
        // A content length of -1 means OkHttp doesn't know the size, which is treated the same as
        // a missing body.
        if (response.body() == null || response.body()!!.contentLength() == -1L) {
            throw ServerException("file not found on server by url: ${response.raw().request().url()}")
        }
        return downloadFile(id, response.body()!!, file)
    }

    private fun onComplete(uuid: String) {
        activeDownloads.remove(uuid)?.let { it.setDownloadComplete() }
        checkNeedLaunchDownloadTask()
    }

    private fun onError(uuid: String, throwable: Throwable) {
        activeDownloads.remove(uuid)?.let {
            // With deleteFiles set, every target of the task is removed, including files that
            // finished before the error.
            if (it.deleteFiles) it.requests.forEach { fileDownloadTask ->
                FileUtils.deleteRecursive(fileDownloadTask.target)
            }
            // A cancelled task ends through CancelException, which lands here but is neither
            // reported to the task as an error nor logged.
            if (it.stage != StageExecutionTask.Cancel) {
                it.setError(throwable)
                Log.d(
                    "DownloadManager",
                    "downloadManager catch error while download task with uuid='$uuid'. Error: $throwable"
                )
            }
        }
        // Runs whether or not the uuid was still active, so each failure starts at most one queued
        // task.
        checkNeedLaunchDownloadTask()
    }

    private fun downloadFile(uuid: String, body: ResponseBody, fileToDownload: File): File {
        val task: DownloadTask? = activeDownloads[uuid]
        // Checked before the target is touched, so a task that was cancelled or removed before its
        // response arrived neither deletes nor writes the file.
        if (task == null)
            throw TaskInterruptException("Task doesn't exist")
        else if (task.stage == StageExecutionTask.Cancel)
            throw CancelException("user tap cancel task")

        // Every request fetches the whole file, so what an earlier try left on disk is dropped
        // before the body is appended.
        fileToDownload.delete()
        synchronized(task) {
            task.setDownloadProgressState()
            // After the delete, length() returns 0, so progress starts at zero against a total
            // equal to the body's content length.
            task.currentSizeProgress = fileToDownload.length()
            task.totalSizeProgress = body.contentLength() + fileToDownload.length()
        }
        BufferedInputStream(body.byteStream()).use { inputStream ->
            val data = sizeBuffer(body.contentLength())
            // The stream opens in append mode, but the delete above leaves the file empty, so the
            // result holds only this body.
            FileOutputStream(fileToDownload, true).use { outputStream ->
                readBytesFromStream(task, inputStream, outputStream, data)
            }
        }
        return fileToDownload
    }

    private fun readBytesFromStream(
        task: DownloadTask,
        inputStream: BufferedInputStream,
        outputStream: FileOutputStream,
        data: ByteArray
    ) {
        var count = inputStream.read(data)
        while (count != -1) {
            synchronized(task) {
                // The value passed is the byte count of this chunk alone, e.g. 4096 for a full
                // read into the small buffer.
                task.currentSizeProgress = count.toLong()
                // Cancellation is polled once per chunk, so at most one more buffer is written
                // after the user cancels. The CancelException then flows to onError.
                if (task.stage == StageExecutionTask.Cancel) throw CancelException("user tap cancel task")
            }
            outputStream.write(data, 0, count)
            count = inputStream.read(data)
        }
    }

    /**
     * Called inside defer on every subscription, including retries. If the task is no longer
     * active it throws TaskInterruptException, which ends the chain in onError.
     */
    private fun clearTaskProgress(uuid: String) {
        val task: DownloadTask? = activeDownloads[uuid]
        if (task == null)
            throw TaskInterruptException("Task doesn't exist")
        task.progress.apply {
            currentSize = -currentSize
            totalSize = -totalSize
        }
        activeDownloads.replace(uuid, task)
    }

    private fun isNeedRetry(throwable: Throwable): Boolean {
        // Only an IOException while the device reports no connection is retried. HTTP errors,
        // ServerException and cancellation fail at once.
        return throwable is IOException && !networkUtils.isConnectionAvailable()
    }

    private fun sizeBuffer(contentLength: Long): ByteArray {
        // E.g. a 10 MB body gets 4096 bytes, and a 20 MB body gets 8192.
        return if (contentLength < BUFFER_SIZE_THRESHOLD) {
            ByteArray(4096)
        } else {
            ByteArray(8192)
        }
    }

    // Retries once the connection is back; rethrows the error if it doesn't return within the delay.
    private fun <T> Observable<T>.retryNetworkConnection(predicate: (Throwable) -> Boolean): Observable<T> {
        return this.retryWhen {
            it.flatMap { throwable ->
                if (predicate(throwable)) {
                    val connection =  networkUtils.getNetworkConnectionObservable().filter { it }.take(1)
                    // The timer emits nothing but the error, and takeUntil(connection) drops it if
                    // a connection arrives first.
                    val timer = Observable.timer(DELAY_THROW_ERROR, TimeUnit.SECONDS)
                        .flatMap { Observable.error<Throwable>(throwable) }
                    // The first true from the connection stream triggers a resubscription. If none
                    // arrives within 60 seconds, the original error is rethrown.
                    Observable.merge(connection, timer.takeUntil(connection))
                } else
                    Observable.error(throwable)
            }
        }
    }

    class ServerException(message: String) : Exception(message)

    class CancelException(message: String) : Exception(message)

    class TaskInterruptException(message: String) : Exception(message)
}
