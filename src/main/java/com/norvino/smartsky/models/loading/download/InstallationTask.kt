/*
 * Tracks one installation, identified by a uuid, through its download and unpack stages. A private
 * State object holds the current stage, the byte progress and any error. The public properties and
 * setter methods only read or write that object, and nothing enforces an order between stages.
 * Both error and cancel store the throwable that caused them, and the throwable property exposes
 * it.
 */
package com.norvino.smartsky.models.loading.download

import com.norvino.smartsky.models.loading.Progress
import io.reactivex.disposables.Disposable
import java.util.ArrayDeque

class InstallationTask(val uuid : String){
    /**
     * Null until the owner assigns the subscription for the running work.
     */
    var disposeHandler: Disposable? = null;
    /**
     * Filled by the creator of the task, which adds each file download after construction.
     */
    val requests: MutableList<FileDownloadTask> = mutableListOf();
    val unpack: List<Archive> = mutableListOf();
    private val state = State();
    val installationStages = ArrayDeque<Int>()

    enum class TaskStatus{
        Wait,
        InProgress,
        OnComplete,
        WaitUnZip,
        InProgressUnZip,
        OnCompleteUnZip,
        OnError,
        Cancel
    }

    private inner class State(){
        internal var stage: TaskStatus = TaskStatus.Wait

        val progress: Progress = Progress()
        var throwable: Throwable? = null
    }

    /**
     * Returns the shared Progress object, so values set through currentSizeProgress and
     * totalSizeProgress show up here.
     */
    val progress: Progress get() {
        return state.progress
    }
    var currentSizeProgress: Long get() {
        return state.progress.currentSize
    }

    set(current) {
        state.progress.currentSize = current
    }

    var totalSizeProgress: Long get() {
        return state.progress.totalSize
    }

    set(total) {
        state.progress.totalSize = total
    }

    fun getProgressInPercent() :Int{
        return state.progress.percent
    }

    val stage: TaskStatus get() {
        return state.stage
    }

    fun setDownloadProgressState(){
        state.stage = TaskStatus.InProgress
    }

    fun setDownloadComplete(){
        state.stage = TaskStatus.OnComplete
    }

    fun setUnPackWait(){
        state.stage = TaskStatus.WaitUnZip
    }

    fun setUnPackProgress(){
        state.stage = TaskStatus.InProgressUnZip
    }

    fun setUnPackComplete(){
        state.stage = TaskStatus.OnCompleteUnZip
    }

    fun setError(throwable: Throwable){
        state.stage = TaskStatus.OnError
        state.throwable = throwable;
    }

    /**
     * Cancel also keeps a throwable, so throwable is non-null after either setError or setCancel.
     */
    fun setCancel(throwable: Throwable){
        state.stage = TaskStatus.Cancel
        state.throwable = throwable;
    }

    val throwable: Throwable? get() {
        return state.throwable
    }

}
