/*
 * Downloads the files of an InstallationTask by running its requests on the io scheduler, at most
 * three at a time, and appending each response body to its target file. Tasks stay in a concurrent
 * map keyed by uuid from addDownloadTask until completion, error or cancellation removes them, and
 * whichever path removes a task first decides what the listener hears. Progress and stage changes
 * go to a single ServiceListener, which must be set with addDownloadListener or the events are
 * dropped. The task object itself is the lock for stage and size updates.
 */
package com.norvino.smartsky.services.download

import com.norvino.smartsky.models.loading.BytesUnits
import com.norvino.smartsky.models.loading.ServiceListener
import com.norvino.smartsky.models.loading.download.InstallationTask
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ConcurrentHashMap

class DownloadService {

    private var listener: ServiceListener? = null
    private val activeDownloads = ConcurrentHashMap<String, InstallationTask>()

    companion object {
        // Bodies shorter than the byte count BytesUnits gives for 15 MB get a 4 KB read buffer,
        // and larger ones get 8 KB.
        val BUFFER_SIZE_THRESHOLD = (BytesUnits.MB.toBytes(15)).toDouble()
    }

    fun addDownloadTask(chargingTask: InstallationTask) {
        activeDownloads[chargingTask.uuid] = chargingTask
        // The Disposable is kept on the task so that removeTask can stop the running requests.
        chargingTask.disposeHandler = launchDownload(chargingTask)
    }

    private fun launchDownload(chargingTask: InstallationTask): Disposable {
        val uuid = chargingTask.uuid
        // toList waits for every request, so onComplete runs only after all of them finish, while
        // the first failure goes to onError; both run on the main thread.
        val disposable = Observable.fromIterable(chargingTask.requests)
                .flatMap({ runRequest(uuid, it.request, it.target) }, 3)
                .toList()
                .toCompletable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onComplete(uuid) },
                        { onError(uuid, it) })
        return disposable
    }

    private fun runRequest(id: String, request: Observable<Response<ResponseBody>>, file: File): Observable<Response<ResponseBody>> {
        // The body is written inside doOnNext, so each file is finished before its response is
        // passed on to flatMap.
        val observable = request.doOnNext { onResponse(id, it, file) }.subscribeOn(Schedulers.io())
        return observable
    }

    private fun onResponse(id: String, response: Response<ResponseBody>, file: File) {
        try {
            if (response.isSuccessful) {
                when (response.body()) {
                    null -> throw ServerException("responseBody is null")

                    else -> {

                        // A length of -1 means the size is unknown, and downloadFile needs the
                        // size for the progress total, so this counts as a server error.
                        if (response.body()!!.contentLength() == (-1).toLong()) throw ServerException("number of bytes is unknown")
                        downloadFile(id, response.body()!!, file)
                    }
                }
            } else throw ServerException("responseBody isSuccessful - false")
        } catch (e: Exception) {
            // Failures are reported here rather than thrown into the stream, so the stream still
            // completes; because onError has already removed the task, the later onComplete finds
            // nothing.
            onError(id, e)
        }
    }

    private fun onComplete(id: String) {
        // Removing the task first means only one of onComplete, onError and removeTask acts on it,
        // and a task already marked OnError or Cancel is never turned into complete.
        val task: InstallationTask? = activeDownloads.remove(id)
        if (task != null && task.stage != InstallationTask.TaskStatus.OnError && task.stage != InstallationTask.TaskStatus.Cancel) {
            task.setDownloadComplete()
            alertListener(task)
        }
    }

    private fun onError(id: String, throwable: Throwable) {
        val task: InstallationTask? = activeDownloads.remove(id)
        if (task != null) {
            // A cancelled task keeps its Cancel stage, but the listener is still told.
            if (task.stage != InstallationTask.TaskStatus.Cancel) task.setError(throwable)
            alertListener(task)
        }
    }

    fun removeTask(uuid: String): Boolean {
        // Only a task still in the map can be cancelled here; returning false lets the caller try
        // another service.
        activeDownloads[uuid]?.let { it ->
            synchronized(it) {
                it.setCancel(TaskCancelException("User tap cancel download task"))
                // Once the stream is disposed, neither onComplete nor onError runs for it.
                it.disposeHandler?.dispose()
                alertListener(it)
                activeDownloads.remove(uuid)
                return true
            }
        }
        return false
    }

    private fun downloadFile(id: String, body: ResponseBody, fileToDownload: File) {
        // This throws if the task was removed before its response arrived, and the catch in
        // onResponse turns that into onError.
        val task = activeDownloads[id] ?: throw TaskInterruptException("Task doesn't exist")

        var data: ByteArray //reference to byte array
        synchronized(task) {
            task.setDownloadProgressState()
            // The file is opened for append, so bytes already on disk count as progress and are
            // added to the total: 300 bytes on disk and a 700-byte body give a total of 1000.
            task.currentSizeProgress = fileToDownload.length()
            task.totalSizeProgress = body.contentLength() + fileToDownload.length()
            alertListener(task)
            data = sizeBuffer(body.contentLength())
        }

        BufferedInputStream(body.byteStream()).use { input ->
            FileOutputStream(fileToDownload, true).use { out ->
                readBytesFromStream(task, input, out, data)
            }
        }
    }

    private fun readBytesFromStream(task: InstallationTask, input: BufferedInputStream, output: FileOutputStream, data: ByteArray) {
        val timeStamp = System.currentTimeMillis()
        var i = 1
        var count = input.read(data)

        while (count != -1) {
            synchronized(task) { task.currentSizeProgress = count.toLong() }

            // i counts the seconds already reported, so at most one alert is sent per read; after
            // 2.5 s, two consecutive reads alert with i at 1 and then 2.
            if (System.currentTimeMillis() - timeStamp > i * 1000) {
                alertListener(task)
                i++
            }

            output.write(data, 0, count)
            count = input.read(data)
        }
    }

    /**
     * With the 15 MB threshold, a 10 MB body is read 4096 bytes at a time and a 20 MB body 8192
     * bytes at a time.
     */
    private fun sizeBuffer(contentLength: Long) = if (contentLength < DownloadService.BUFFER_SIZE_THRESHOLD) ByteArray(1024 * 4) else ByteArray(1024 * 8)

    private fun alertListener(chargingTask: InstallationTask) {
        this.listener?.dataChanged(chargingTask)
    }

    fun addDownloadListener(listener: ServiceListener) {
        this.listener = listener
    }

    /**
     * Raised when a response arrives for a task that is no longer in the map.
     */
    class TaskInterruptException(message: String) : Exception(message)
    class ServerException(message: String) : Exception(message)
}
