/*
 * Keeps a cached NOTAM tile state, publishes it to subscribers and downloads fresh tile data on
 * demand. The first subscription to the shared stream starts a timer on an io thread; each tick
 * rebuilds the state from the stored last-update time and emits it only when it differs from the
 * cached value. When the last subscriber disposes, the timer stops. During a download, periodic
 * checks are skipped. The download then records the update time, renames the temp file to the path
 * derived from that time, caches and emits the new state, and deletes every other file in the
 * NOTAM directory.
 */
package com.norvino.smartsky.repository

import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.data.navdata.local.NavDataLocalDataSource
import com.norvino.smartsky.extensions.rx.observeOnMainThread
import com.norvino.smartsky.installManagers.managers.ObservableDownloadManager
import com.norvino.smartsky.installManagers.task.BaseInstallTask
import com.norvino.smartsky.installManagers.task.DownloadTask
import com.norvino.smartsky.models.loading.download.FileDownloadTask
import com.norvino.smartsky.network.CredentialsManager
import com.norvino.smartsky.network.baiservices.NotamMapApi
import com.norvino.smartsky.prefs.NotamPrefs
import com.norvino.smartsky.repository.NotamMbtilesRepository.Companion.NOTAM_ACTUAL_PERIOD_UNIT
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class NotamMbtilesRepositoryImpl @Inject constructor(
        private val notamMapApi: NotamMapApi,
        private val notamPrefs: NotamPrefs,
        private val fileUtils: FileUtils,
        private val navDataLocalDataSource: NavDataLocalDataSource,
        private val downloadManager: ObservableDownloadManager
) : NotamMbtilesRepository {

    companion object {
        const val NOTAM_DOWNLOAD_TASK_ID = "notam_download_task_id"

        /**
         * With an initial delay of 0, the first check runs at subscription and then every 15
         * minutes.
         */
        const val UPDATES_CHECK_INTERVAL = 15L
        val UPDATES_CHECK_UNIT = TimeUnit.MINUTES
    }

    /**
     * Read once when the repository is built and reused for every download request.
     */
    private val basicCredentials = CredentialsManager.getCredentials().basic()

    /**
     * Last state emitted by a check or produced by a download; checks compare against it to drop
     * unchanged results.
     */
    private var notamMbtiles: NotamMbtiles? = null

    private var intervalDisposable: Disposable? = null

    /**
     * True from download subscription until it succeeds, fails or is disposed.
     */
    private val isNotamUpdateRunning = AtomicBoolean(false)
    // Keeps the latest state: the first check runs on an io thread at once and can emit before
    // the first subscriber is registered with the subject.
    private val notamMbtilesSubject: BehaviorSubject<NotamMbtiles> = BehaviorSubject.create()

    /**
     * Built once; refCount connects on the first subscriber, which runs doOnSubscribe and starts
     * the timer, disposes upstream when the last one leaves, and replay(1) hands late subscribers
     * the latest state.
     */
    private val notamMbtilesObservable by lazy {
        notamMbtilesSubject
                .doOnSubscribe { startObserveNotamChanges() }
                .doOnDispose { stopObserveNotamChanges() }
                .replay(1)
                .refCount()
                .observeOnMainThread()
    }

    /**
     * False until some state has been cached.
     */
    override fun isExistMBtiles(): Boolean = notamMbtiles?.isExist() ?: false

    override fun getNotamMBtiles(): Observable<NotamMbtiles> {
        return notamMbtilesObservable
    }

    private fun startObserveNotamChanges() {
        // Prevents a second timer while one is active; a null or disposed handle lets a new one
        // start.
        if (intervalDisposable?.isDisposed == false) return

        // DROP discards ticks that arrive while downstream is still busy; an error is forwarded to
        // the subject as a terminal event.
        intervalDisposable = Observable.interval(0, UPDATES_CHECK_INTERVAL, UPDATES_CHECK_UNIT, Schedulers.io())
                .toFlowable(BackpressureStrategy.DROP)
                .skipIfNotamUpdateRunning()
                .map { getCurrentState() }
                .filter { notamMbtiles != it }
                .doOnNext { notamMbtiles = it }
                .subscribe(
                        { notamMbtilesSubject.onNext(it) },
                        { notamMbtilesSubject.onError(it) }
                )
    }

    /**
     * The handle stays set but disposed, which the guard in startObserveNotamChanges treats as
     * stopped.
     */
    private fun stopObserveNotamChanges() {
        intervalDisposable?.dispose()
    }

    override fun updateNotamMBtiles(downloadObserver: Observer<BaseInstallTask>?): Single<NotamMbtiles> {
        return Single.fromCallable { navDataLocalDataSource.getNavData() }
                .flatMap { navData ->
                    if (navData == null) {
                        // Surfaces as an error of the returned Single.
                        throw IllegalStateException("NavData should not be null")
                    }

                    // Fixed name, so each download writes to the same temp file.
                    val tempNotamFile = File(fileUtils.getNotamDir(), "temp")

                    val fileDownloadTask = FileDownloadTask(tempNotamFile, notamMapApi.downloadNotamMbtiles(basicCredentials, navData.uuid))

                    // When an observer is given, progress goes through a subject delivered on the
                    // main thread; otherwise progress is ignored.
                    val progressObserver: (BaseInstallTask) -> Unit = downloadObserver
                            ?.let {
                                PublishSubject.create<BaseInstallTask>()
                                        .apply { observeOnMainThread().subscribeWith(downloadObserver) }
                                        .let { progressSubject -> { task: BaseInstallTask -> progressSubject.onNext(task) } }
                            }
                            ?: {}

                    val downloadTask = DownloadTask(NOTAM_DOWNLOAD_TASK_ID, listOf(fileDownloadTask)) { progressObserver(it) }

                    // The update time is stored before getCurrentState runs, so the new state uses
                    // the fresh path and a time difference near zero, leaving both staleness flags
                    // false.
                    downloadManager.launchTask(downloadTask)
                            .doOnSubscribe { isNotamUpdateRunning.set(true) }
                            .doOnDispose { isNotamUpdateRunning.set(false) }
                            .map { it.first() }
                            .doOnSuccess { notamPrefs.setLastUpdateTime(Date()) }
                            .map { tempFile ->
                                val state = getCurrentState()
                                // Moves the downloaded file to the path derived from the new
                                // update time.
                                tempFile.renameTo(state.file)
                                state
                            }
                            .doOnSuccess { notamMbtiles = it }
                            .doOnEvent { _, _ -> isNotamUpdateRunning.set(false) }
                            .doOnSuccess { notamMbtilesSubject.onNext(it) }
                            .doAfterSuccess { FileUtils.clearDirExcept(File(fileUtils.getNotamDir()), it.file.name) }
                }
    }

    // Builds the NOTAM state from the last update time, flagging data older than 3 and 6 periods
    private fun getCurrentState(): NotamMbtiles {
        val lastUpdateTime = notamPrefs.getLastUpdateTime()
        val lastUpdateFile = fileUtils.getNotamMBtilesPath(lastUpdateTime)

        val notamActualTimeDiff = (Date().time - lastUpdateTime)

        // Bounds are inclusive: a difference of exactly 3 periods sets the first flag, and 4
        // periods sets it while leaving the second false.
        val oldMessageMore3 = notamActualTimeDiff >= NOTAM_ACTUAL_PERIOD_UNIT.toMillis(3)
        val oldMessageMore6 = notamActualTimeDiff >= NOTAM_ACTUAL_PERIOD_UNIT.toMillis(6)

        return NotamMbtiles(lastUpdateFile, lastUpdateTime, oldMessageMore3, oldMessageMore6)
    }

    /**
     * Ticks that arrive while a download runs are dropped, not delayed until it ends.
     */
    private fun <T> Flowable<T>.skipIfNotamUpdateRunning() = filter { !isNotamUpdateRunning.get() }

}
