/*
 * Relays install progress from the injected install manager to an MVP view. While a view is
 * attached, the presenter's PublishSubject is registered as a listener on the manager. Events on
 * it are delivered on the main thread to the subclass's onDownloadDataChanged. The subscription is
 * made once, at the first attach, and disposed on destroy. A PublishSubject keeps no history, so
 * states emitted while no view is attached are not replayed.
 */
package com.norvino.smartsky.installManagers

import com.arellomobile.mvp.MvpView
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.extensions.rx.observeOnMainThread
import com.norvino.smartsky.installManagers.task.TaskState

import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

abstract class SourceDownloadPresenter<View : MvpView, M : BaseInstallManager<out Any>> : BasePresenter<View>() {
    @Inject
    lateinit var installManager: M
    private val progressSubject: PublishSubject<TaskState> = PublishSubject.create<TaskState>()

    override fun onFirstViewAttach() {
        progressSubject.observeOnMainThread()
                .subscribe(
                        ::onDownloadDataChanged, ::onDownloadProgressError
                ).apply { disposeOnDestroy(this) }
    }

    /**
     * By default errors are ignored; subclasses override this to react to them.
     */
    open fun onDownloadProgressError(throwable: Throwable) {
    }

    abstract fun onDownloadDataChanged(taskState: TaskState)

    override fun attachView(view: View?) {
        super.attachView(view)
        // The listener is added after the base attach and removed before the base detach, so it
        // lives only while a view is attached.
        installManager.addDownloadListener(progressSubject)
    }

    override fun detachView(view: View) {
        installManager.removeDownloadListener(progressSubject)
        super.detachView(view)
    }
}
