/*
 * Downloads every request of a DownloadTask into its target file and returns the written files as
 * one list. launchTask registers the task under its uuid, runs each request on the IO scheduler,
 * merges them so they run concurrently, and collects their files. When the list succeeds or fails,
 * the task is removed from the map and its stage is updated. downloadFile looks the task up again,
 * so once a failure has removed the task, a request that has not started writing fails with
 * TaskInterruptException.
 */
package com.norvino.smartsky.installManagers.managers

import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.installManagers.task.DownloadTask
import com.norvino.smartsky.installManagers.task.StageExecutionTask
import com.norvino.smartsky.models.loading.BytesUnits
import com.norvino.smartsky.services.download.UnPackService
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

class ObservableDownloadManager {

    companion object {
        val BUFFER_SIZE_THRESHOLD = BytesUnits.MB.toBytes(15)
    }

    /**
     * An entry lives from launchTask until onComplete or onError removes it, and contains reads
     * it.
     */
    private val activeDownloads = ConcurrentHashMap<String, DownloadTask>()

    class ServerException(message: String) : Exception(message)

    fun launchTask(downloadTask: DownloadTask): Single<List<File>> {
        val taskId = downloadTask.uuid
        activeDownloads[taskId] = downloadTask

        // IOException failures complete empty in mergeOneError, so the list can hold fewer files
        // than there are requests while the Single still succeeds.
        return downloadTask.requests.map {
            runRequest(taskId, it.request, it.target)
        }.mergeOneError().toList()
                .doOnSuccess { onComplete(taskId) }
                .doOnError { onError(taskId, it) }
    }

    // Only the first non-IO error is propagated; the other failing sources are completed silently
    private fun <T> List<Observable<T>>.mergeOneError(): Observable<T> {
        val ab = AtomicBoolean()

        val observables = map {
            // retrofit2.HttpException is not an IOException, so an unsuccessful HTTP status from
            // onResponse is one of the errors that can fail the whole merge.
            it.onErrorResumeNext(Function { throwable ->
                if (throwable !is IOException && ab.compareAndSet(false, true)) {
                    return@Function Observable.error(throwable)
                } else {
                    return@Function Observable.empty()
                }
            })
        }

        return Observable.merge(observables)
    }

    private fun runRequest(taskId: String, request: Observable<Response<ResponseBody>>, target: File): Observable<File> {
        return request.map { onResponse(taskId, it, target) }
                .subscribeOn(Schedulers.io())
    }

    private fun onResponse(
        taskId: String,
        response: Response<ResponseBody>,
        target: File
    ): File {
        if (response.isSuccessful) {
            // The body is forced non-null, so a successful response without a body throws
            // NullPointerException rather than an IOException.
            return downloadFile(taskId, response.body()!!, target)
        } else {
            throw HttpException(response)
        }
    }

    private fun onComplete(taskId: String) {
        val downloadTask = activeDownloads.remove(taskId)
        // A task already marked OnError or Cancel keeps that stage.
        if (downloadTask != null && downloadTask.stage != StageExecutionTask.OnError && downloadTask.stage != StageExecutionTask.Cancel) {
            downloadTask.setDownloadComplete()
        }
    }

    private fun onError(taskId: String, throwable: Throwable) {
        val downloadTask = activeDownloads.remove(taskId)
        if (downloadTask != null) {
            // Every request's target is deleted, including files that other requests had finished.
            if (downloadTask.deleteFiles) {
                downloadTask.requests.forEach {
                    FileUtils.deleteRecursive(it.target)
                }
            }
            // A cancelled task keeps its Cancel stage and is not given the error.
            if (downloadTask.stage != StageExecutionTask.Cancel) {
                downloadTask.setError(throwable)
            }
        }
    }

    private fun downloadFile(taskId: String, responseBody: ResponseBody, fileToDownload: File): File {
        val downloadTask = activeDownloads[taskId]
                ?: throw UnPackService.TaskInterruptException("Task doesn't exist")
        synchronized(downloadTask) {
            downloadTask.setDownloadProgressState()
            // The file is opened in append mode below, so writing resumes after the bytes already
            // on disk: 40 bytes on disk and a 60 byte body start progress at 40 of 100.
            downloadTask.currentSizeProgress = fileToDownload.length()
            downloadTask.totalSizeProgress = responseBody.contentLength() + fileToDownload.length()
        }

        // input stream
        BufferedInputStream(responseBody.byteStream()).use { inputStream ->
            // size of buffer depends on content length
            val data = sizeBuffer(responseBody.contentLength())
            FileOutputStream(fileToDownload, true).use { outputStream ->
                readBytesFromStream(downloadTask, inputStream, outputStream, data)
            }
        }

        return fileToDownload
    }

    private fun readBytesFromStream(downloadTask: DownloadTask, inputStream: BufferedInputStream, outputStream: FileOutputStream, data: ByteArray) {
        var count: Int = inputStream.read(data)
        while (count != -1) {
            synchronized(downloadTask) {
                downloadTask.currentSizeProgress = count.toLong()
            }
            outputStream.write(data, 0, count)
            count = inputStream.read(data)
        }
    }

    private fun sizeBuffer(contentLength: Long): ByteArray {
        // A body shorter than BUFFER_SIZE_THRESHOLD is read in 4096 byte chunks, a longer one in
        // 8192 byte chunks.
        return if (contentLength < BUFFER_SIZE_THRESHOLD) {
            ByteArray(1024 * 4)
        } else {
            ByteArray(1024 * 8)
        }
    }

    /**
     * As an operator, it lets callers write taskId in manager.
     */
    operator fun contains(taskId: String): Boolean {
        return activeDownloads.containsKey(taskId)
    }
}
