/*
 * Decides what the NOTAM label shows and runs NOTAM updates. After injection it follows the
 * repository's stream of NotamMbtiles, caching each value, mapping it to the alert, warning or
 * actual state, and starting an update itself when the value is expired or missing. An update
 * shows progress from 1, forwards in-progress percentages as animations, and finishes by animating
 * to 100 before restoring the normal state. isProgressUpdating keeps stream values from
 * overwriting the view during an update, and updateGeneration lets a finish callback detect that a
 * newer update has begun.
 */
package com.norvino.smartsky.ui.custom.notam

import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.extensions.rx.isNotDisposed
import com.norvino.smartsky.extensions.rx.observeOnMainThread
import com.norvino.smartsky.installManagers.task.BaseInstallTask
import com.norvino.smartsky.installManagers.task.StageExecutionTask
import com.norvino.smartsky.repository.NotamMbtiles
import com.norvino.smartsky.repository.NotamMbtilesRepository
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

@InjectViewState
class NotamLabelPresenter : BasePresenter<NotamLabelView>() {

    @Inject
    lateinit var notamRepository: NotamMbtilesRepository
    /**
     * Formats clock time in UTC; for example, a lastUpdateTime of 3,600,000 ms after the epoch
     * formats as "01:00".
     */
    private val timeFormatter = SimpleDateFormat("HH:mm", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    private var notamMbtiles: NotamMbtiles? = null
    private var isProgressUpdating = false
    private var updateDisposable: Disposable? = null
    private var updateGeneration = 0

    override fun onFirstViewAttach() {
        // Injection must come first, because the subscription below reads the lateinit repository.
        SmartSkyApp.addNotamComponent().inject(this)
        subscribeOnNotamMbtilesChanges()
    }

    private fun subscribeOnNotamMbtilesChanges() {
        val disposable = notamRepository.getNotamMBtiles()
            .subscribe(
                {
                    notamMbtiles = it
                    // During an update only the cache changes; the view is restored later by
                    // onDownloadComplete or onError.
                    if (isProgressUpdating) {
                        return@subscribe
                    }

                    setupViewState(it)
                    // An expired or missing file starts an update right away, with no tap needed.
                    if (it.isExpired || !it.isExist()) {
                        updateNotams()
                    }
                },
                {
                    onError()
                }
            )
        disposeOnDestroy(disposable)
    }

    private fun setupViewState(notamMbtiles: NotamMbtiles?) {
        // A null or expired value gives the alert with the refresh button; otherwise an outdated
        // value gives the warning and a fresh one gives the actual state, both showing the time
        // and hiding the button.
        if (notamMbtiles != null && !notamMbtiles.isExpired) {
            if (notamMbtiles.isOutdated) {
                val time = timeFormatter.format(Date(notamMbtiles.lastUpdateTime))
                viewState.setWarningState(time)
                viewState.setRefreshButtonVisible(false)
            } else {
                val time = timeFormatter.format(Date(notamMbtiles.lastUpdateTime))
                viewState.setActualState(time)
                viewState.setRefreshButtonVisible(false)
            }

        } else {
            viewState.setAlertState()
            viewState.setRefreshButtonVisible(true)
        }
    }

    private fun onError() {
        // Clears the flag first so that later stream values update the view again, then falls back
        // to the last cached value, which shows the alert if nothing was cached.
        isProgressUpdating = false
        viewState.showErrorMessage()
        viewState.setProgressVisible(false)
        setupViewState(notamMbtiles)
    }

    fun updateNotams() {
        // Returns early while isNotDisposed() holds for the last update's disposable, so a second
        // call during that time does nothing.
        if (updateDisposable.isNotDisposed()) {
            return
        }

        // Incremented before anything else, so finish callbacks of earlier updates see a mismatch.
        updateGeneration++
        viewState.setRefreshButtonVisible(false)
        viewState.setProgressVisible(true)
        // Starts the bar at 1 without animation, so the progress animations begin from there.
        viewState.updateProgress(1)
        isProgressUpdating = true

        val progressObserver = createProgressObserver()
        val disposable = notamRepository
            .updateNotamMBtiles(progressObserver)
            .observeOnMainThread()
            .subscribe(
                { onDownloadComplete(it) },
                { onError() }
            )
        updateDisposable = disposeOnDestroy(disposable)
    }

    private fun createProgressObserver(): Observer<BaseInstallTask> {
        return object : DisposableObserver<BaseInstallTask>() {
            override fun onNext(task: BaseInstallTask) {
                // Only in-progress stages move the bar; each new percentage cancels the previous
                // animation and animates on from where it stopped, with no end callback.
                if (task.stage == StageExecutionTask.InProgress) {
                    viewState.updateProgressAnimated(task.progress.percent, null)
                }
            }

            override fun onError(error: Throwable) {
                // Progress errors take the same path as download errors.
                this@NotamLabelPresenter.onError()
            }

            override fun onComplete() {}
        }
    }

    private fun onDownloadComplete(notamMbtiles: NotamMbtiles) {
        this.notamMbtiles = notamMbtiles
        // The flag is cleared only when the 2 s animation ends, or when it is cancelled, since
        // cancel also ends it, unless a newer update has started meanwhile.
        val generation = updateGeneration
        // For example, if generation 3 is captured here and updateNotams runs again and makes it 4
        // before the callback, the callback returns and leaves the newer update's view alone.
        viewState.updateProgressAnimated(100) {
            if (generation != updateGeneration) {
                return@updateProgressAnimated
            }
            isProgressUpdating = false
            viewState.setProgressVisible(false)
            viewState.setRefreshButtonVisible(false)
            setupViewState(notamMbtiles)
        }
    }
}
