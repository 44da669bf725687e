/*
 * Base for install managers whose tasks are keyed by a uuid string. Subclasses register each task
 * in activeDownloads and its latest TaskState in taskStates, then call onComplete, onError or
 * onCancel, each of which drops both entries. Observers are held in a copy-on-write list, so
 * notifying them iterates a snapshot while others subscribe or leave.
 */
package com.norvino.smartsky.installManagers

import com.norvino.smartsky.installManagers.task.BaseInstallTask
import com.norvino.smartsky.installManagers.task.TaskState
import io.reactivex.Observer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

abstract class BaseInstallManager<S> {
    protected var listeners = CopyOnWriteArrayList<Observer<TaskState>>()
    protected var activeDownloads = ConcurrentHashMap<String, BaseInstallTask>()
    /**
     * [String] - uuid of airport or user guide
     * [TaskState] - current state of its download or unpack task
     */
    protected var taskStates = ConcurrentHashMap<String, TaskState>()

    open fun onCancel(uuid: String) {
        // An unknown uuid is ignored; only a task that is found is told to cancel.
        activeDownloads.remove(uuid)?.setCancel()
        taskStates.remove(uuid)
    }

    protected open fun onError(uuid: String, throwable: Throwable? = null) {
        taskStates.remove(uuid)
        val task = activeDownloads.remove(uuid)
        // Without a throwable, the task is only removed from the map and is not told of any error.
        if (throwable != null) task?.setError(throwable)
    }

    protected open fun onComplete(uuid: String) {
        taskStates.remove(uuid)
        activeDownloads.remove(uuid)
    }

    fun addDownloadListener(listener: Observer<TaskState>) {
        // addIfAbsent keeps the same observer from being registered twice, so it never gets
        // duplicate events.
        listeners.addIfAbsent(listener)
    }

    fun removeDownloadListener(listener: Observer<TaskState>) {
        listeners.remove(listener)
    }

    /**
     * Returns the live taskStates map itself, not a copy.
     */
    internal fun getActiveDownloads(): ConcurrentHashMap<String, TaskState> = taskStates

    abstract fun install(source: S)
}
