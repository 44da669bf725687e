/*
 * Downloads several files as one task. Every request is first resolved and checked, progress is
 * seeded from the bytes already on disk, and then each response body is appended to its target
 * file on the IO scheduler. All download threads update one shared progress value under a lock on
 * the task. When a provider is given, a dropped connection makes the whole chain re-subscribe once
 * the network returns, and a failure can delete all targets.
 */
package com.norvino.smartsky.installManagers.managers

import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.extensions.rx.mergeOneError_2
import com.norvino.smartsky.models.loading.BytesUnits
import com.norvino.smartsky.models.loading.download.NewFileDownloadTask

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.ResponseBody

import retrofit2.HttpException
import retrofit2.Response

class MultipleFileDownloadTask(
    id: String,
    private val downloadTasks: List<NewFileDownloadTask>,
    private val deleteFilesOnError: Boolean = true,
    private val networkConnectionProvider: NetworkConnectionStateProvider? = null,
    private val connectionTimeout: Long = CONNECTION_TIMEOUT_DEFAULT,
    private val connectionTimeoutUnit: TimeUnit = TimeUnit.SECONDS
) : ObservableTask(id) {
    override val work: Completable get() {
        val collection = ArrayList<Single<RequestResult>>(downloadTasks.size)
        downloadTasks.forEach { collection.add(executeRequest(it)) }
        // All responses are collected before any body is read, so the first progress value covers
        // every file. A retry re-runs this step as well, which re-seeds progress from the lengths
        // now on disk.
        val responseBodySingle = collection.mergeOneError_2().toList()
            .doOnSuccess { updateProgress(calculateCurrentProgress(it)) }
            .toFlowable()
            .flatMap { requests ->
                val requestCollection = ArrayList<Single<File>>(requests.size)
                requests.forEach { requestCollection.add(downloadAsync(it)) }
                requestCollection.mergeOneError_2()
            }
            .let {
                if (networkConnectionProvider != null) {
                    it.retryOnConnectionLost(networkConnectionProvider)
                } else {
                    it
                }
            }
        // Completes once the merged downloads finish. lastOrError turns an empty stream into a
        // failure instead of a completion.
        return responseBodySingle.lastOrError().toCompletable()
    }

    /**
     * Every target is removed, including partly appended ones, so nothing partial is left to
     * append to.
     */
    override fun onError(throwable: Throwable) {
        if (deleteFilesOnError) {
            downloadTasks.forEach {
                FileUtils.deleteRecursive(it.target)
            }
        }
    }

    /**
     * current is the bytes already in the target files, where a missing file counts as 0. Each
     * content length is taken as the bytes still to come. For example, 30 bytes on disk and a body
     * of 70 give NewProgress(30, 100), which is 30 percent.
     */
    private fun calculateCurrentProgress(it: List<RequestResult>): NewProgress {
        var current = 0L
        it.asSequence().map { it.target }.forEach {
            current += it.length()
        }
        var total = 0L
        it.asSequence().map { it.responseBody }.forEach {
            total += it.contentLength()
        }
        return NewProgress(
            current = current,
            total = total + current
        )
    }

    private fun executeRequest(downloadTask: NewFileDownloadTask): Single<RequestResult> =
        downloadTask.request
            .doOnSuccess { response ->
                if (!response.isSuccessful) {
                    throw HttpException(response)
                }
                // A content length of -1 means the size is unknown. It is rejected like a missing
                // body because the progress total depends on it.
                if (response.body() == null || response.body()!!.contentLength() == -1L) {
                    throw MultipleFileDownloadManagerImpl.ServerException(
                        "File not found on server by url: ${response.raw().request().url()}"
                    )
                }
            }
            .map {
                // The body cannot be null here because doOnSuccess has already thrown otherwise.
                RequestResult(
                    responseBody = it.body()!!,
                    target = downloadTask.target
                )
            }
            .subscribeOn(Schedulers.io())

    private fun downloadAsync(requestResult: RequestResult): Single<File> =
        Single
            .fromCallable {
                downloadFile(
                    requestResult.responseBody,
                    requestResult.target
                )
            }
            .subscribeOn(Schedulers.io())

    // Appends to the target file, so an already present part is kept
    private fun downloadFile(body: ResponseBody, fileToDownload: File): File {
        // use closes both streams even when reading throws or stops on cancellation.
        BufferedInputStream(body.byteStream()).use { input ->
            val data = getBufferSize(body.contentLength())
            FileOutputStream(fileToDownload, true).use { output ->
                input.readBytesFromStream(output, data)
            }
        }
        return fileToDownload
    }

    @Throws(IOException::class)
    private fun BufferedInputStream.readBytesFromStream(
        output: FileOutputStream,
        data: ByteArray
    ) {
        var count = read(data)
        while (count != -1) {
            // Cancellation is checked before each chunk is written. It returns without error and
            // leaves the file holding only the chunks already written.
            if (status == TaskStatus.CANCELED) return

            // Several downloads run on IO threads, and each does a read-modify-write of the shared
            // progress. Locking on the task keeps increments from being lost.
            synchronized(this@MultipleFileDownloadTask) {
                updateProgress(
                    progress = progress.append(
                        count.toLong()
                    )
                )
            }

            output.write(data, 0, count)
            count = read(data)
        }
    }

    /**
     * A new buffer is allocated for each file because the downloads run at the same time.
     */
    private fun getBufferSize(contentLength: Long): ByteArray {
        return when {
            contentLength < BUFFER_SIZE_THRESHOLD -> ByteArray(4096)
            else -> ByteArray(8192)
        }
    }

    /**
     * Only an IOException that occurs while the provider reports no connection is treated as a
     * connection error. Other failures are not retried.
     */
    private fun isConnectionError(provider: NetworkConnectionStateProvider, throwable: Throwable) =
        throwable is IOException && !provider.isConnectionAvailable()

    // On a lost connection, retries once it is back, or fails with the original error after the timeout
    private fun <T> Flowable<T>.retryOnConnectionLost(
        networkConnectionProvider: NetworkConnectionStateProvider
    ): Flowable<T> = retryWhen { errors ->
        errors.flatMap { throwable ->
            setWaiting()

            // setWaiting has already run for every error, including errors that then fail the
            // chain straight away.
            if (isConnectionError(
                    networkConnectionProvider,
                    throwable
                )
            ) {
                val connectionRecovered = networkConnectionProvider.networkConnectionObservable
                    .filter { it }
                    .take(1)
                    .toFlowable(
                        BackpressureStrategy.LATEST
                    )

                val timeoutError = Flowable.timer(
                    connectionTimeout, connectionTimeoutUnit
                ).flatMap { Flowable.error<Any>(throwable) }

                // The timer error is dropped if the connection returns first. Otherwise it reaches
                // retryWhen and fails the chain with the original throwable.
                val takeUntilRecovered = timeoutError.takeUntil(connectionRecovered)
                // The merged true value from connectionRecovered is what makes retryWhen
                // re-subscribe the upstream.
                Flowable.merge<Any>(connectionRecovered, takeUntilRecovered)
            } else {
                Flowable.error<Any>(throwable)
            }
        }
    }

    /**
     * Supplies a current check and a stream of connectivity changes, where true means connected.
     */
    interface NetworkConnectionStateProvider {
        val networkConnectionObservable: Observable<Boolean>
        fun isConnectionAvailable(): Boolean
    }

    class RequestResult(
        val responseBody: ResponseBody,
        val target: File
    )

    companion object {
        /**
         * This value is in seconds under the default connectionTimeoutUnit.
         */
        private const val CONNECTION_TIMEOUT_DEFAULT = 60L
        private val BUFFER_SIZE_THRESHOLD = BytesUnits.MB.toBytes(15L)
    }
}
