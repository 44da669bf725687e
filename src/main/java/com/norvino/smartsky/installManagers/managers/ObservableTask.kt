/*
 * Runs a Completable as a cancellable task and publishes its state through a BehaviorSubject,
 * which hands each new subscriber the latest state. execute subscribes to work: success ends the
 * stream with onComplete, and failure ends it with onError. Once cancelled, the task ignores every
 * later state change and callback.
 */
package com.norvino.smartsky.installManagers.managers

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

abstract class ObservableTask(val id: String) {
    abstract val work: Completable

    inner class State(
        val status: TaskStatus = TaskStatus.WAITING,
        val progress: NewProgress = NewProgress(),
        val error: Throwable? = null)

    private var state: State = State()
    protected val progress: NewProgress
        get() = state.progress

    protected val status: TaskStatus
        get() = state.status

    /**
     * Seeded with the initial WAITING state, so a subscriber that arrives before execute still
     * gets a value.
     */
    private val statePublisher = BehaviorSubject.createDefault(state)

    private var disposable: Disposable? = null

    val observable: Observable<State>
        get() = statePublisher

    fun execute() {
        disposable = work.subscribe({
                complete()
            },
            {
                error(it)
            })
    }

    fun cancel() {
        // Cancel emits a CANCELED state but does not complete the subject.
        state = State(TaskStatus.CANCELED)
        disposable?.dispose()
        statePublisher.onNext(state)
        onCancel()
    }

    protected fun setWaiting() {
        if (state.status == TaskStatus.CANCELED) return
        state = State(TaskStatus.WAITING)
        statePublisher.onNext(state)
    }

    protected fun updateProgress(progress: NewProgress) {
        if (state.status == TaskStatus.CANCELED) return
        state = State(TaskStatus.IN_PROGRESS, progress = progress)
        statePublisher.onNext(state)
    }

    private fun complete() {
        if (state.status == TaskStatus.CANCELED) return
        // The COMPLETE state is stored but never emitted, so subscribers see only the stream
        // completing.
        state = State(TaskStatus.COMPLETE)
        statePublisher.onComplete()
        onComplete()
    }

    private fun error(error: Throwable) {
        if (state.status == TaskStatus.CANCELED) return
        state = State(TaskStatus.ERROR, error = error)
        statePublisher.onError(error)
        onError(error)
    }

    protected open fun onCancel() {}

    protected open fun onComplete() {}

    protected open fun onError(throwable: Throwable) {}

}
