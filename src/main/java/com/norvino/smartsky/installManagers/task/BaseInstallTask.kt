/*
 * Tracks one install task's stage, byte progress and error, and reports changes through
 * onProgressChanged. Every stage assignment reports at once through State's observable delegate,
 * while byte updates via currentSizeProgress are throttled by notifyDelegate.
 */
package com.norvino.smartsky.installManagers.task

import com.norvino.smartsky.models.loading.Progress
import io.reactivex.disposables.Disposable
import kotlin.properties.Delegates

/**
 * 安装任务信息
 */

abstract class BaseInstallTask {
    val state = State()
    /**
     * Each assignment copies the byte count into the shared Progress, then lets notifyDelegate
     * decide whether to report it.
     */
    var currentSizeProgress by Delegates.observable(0L) { _, _, value: Long ->
        state.progress.currentSize = value
        notifyDelegate()
    }
    private val startTimePoint = System.currentTimeMillis()

    var totalSizeProgress
        get() = state.progress.totalSize
        set(length) {
            state.progress.totalSize = length
        }

    val progress: Progress
        get() = state.progress

    @StageExecutionTask
    val stage: Int
        get() = state.stage

    val throwable: Throwable?
        get() = state.throwable

    var disposeHandler: Disposable? = null

    open fun setDownloadProgressState() {
        state.stage = StageExecutionTask.InProgress
    }

    open fun setDownloadComplete() {
        state.stage = StageExecutionTask.OnComplete
    }

    fun setError(throwable: Throwable) {
        state.stage = StageExecutionTask.OnError
        state.throwable = throwable
    }

    fun setCancel() {
        state.stage = StageExecutionTask.Cancel
    }

    /**
     * 下载进度回调
     */
    abstract val onProgressChanged: (BaseInstallTask) -> Unit

    abstract val uuid: String

    private var timeCount = 0
    /**
     * 同步消息到代理
     */
    internal fun notifyDelegate() {
        // Reports only when the time since construction exceeds timeCount seconds, so after a long
        // gap several updates in a row fire: at 2.5 s, 2.6 s and 2.7 s, timeCount goes 0, 1, 2,
        // then nothing fires until past 3 s.
        if (System.currentTimeMillis() - startTimePoint > timeCount * 1000) {
            onProgressChanged(this)
            timeCount++
        }
    }

    inner class State {
        var stage: Int by Delegates.observable(StageExecutionTask.Wait) { _, _, _ ->
            onProgressChanged(this@BaseInstallTask)
        }

        val progress: Progress = Progress()

        var throwable: Throwable? = null
    }
}
